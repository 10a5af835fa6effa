package com.brabeza.spv.data.shadowData;

import com.brabeza.Event;
import com.brabeza.ui.AppContext;
import com.brabeza.ui.DataFileHandler;

import java.io.File;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.load.Persister;

public class ShadowDataFileManager implements DataFileHandler {

	private static final ShadowDataFileManager instance;

	private SPVProjectData projectData;
	private String filePath;
	private static final String shadowFileName;
	
	private ShadowDataFileManager() {}
	
	static {
		shadowFileName = decode("\" \u0002\u001c\u000c&f\u001b\u0015\u000f");
		instance = new ShadowDataFileManager();
	}

	// Reverses the XOR scrambling applied to the stored file-name suffix.
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5) {
				case 0:
					key = 81;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 99;
					break;
				case 3:
					key = 120;
					break;
				default:
					key = 99;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public static ShadowDataFileManager getInstance()
	{
		return instance;
	}
	
	@Override
	public void load(Event project) throws OutOfMemoryError, Exception {
		projectData = null;
		filePath = null;
		StringBuilder builder = new StringBuilder();
		String projectPath = project.getPath();
		int dot = projectPath.lastIndexOf(".");
		if (dot<=projectPath.lastIndexOf(File.separatorChar) + 1 || dot>=projectPath.length())
		{
			return;			
		}
		builder.append(projectPath.substring(0, dot+1));
		builder.append(shadowFileName);
		filePath = builder.toString();
		File spFile = new File(filePath);
		if (spFile.exists())
		{
			Serializer serializer = new Persister();
			projectData = serializer.read(SPVProjectData.class, spFile);
		}
	}

	public SPVProjectData getProjectData()
	{
		return projectData;
	}

	/**
	 * @param projectData the projectData to set
	 */
	public void setProjectData(SPVProjectData projectData) {
		this.projectData = projectData;
	}
	
	public void save() throws ShadowDataFileException
	{
		boolean state = Annotation.stateFlag;
		Serializer serializer = new Persister();
        try {
			serializer.write(projectData, new File(filePath));
		} catch (Exception e) {
			throw new ShadowDataFileException(e);
		}
		if (AppContext.flipStateFlag)
		{
			Annotation.stateFlag = !state;
		}
	}
}
