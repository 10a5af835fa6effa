package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.brabeza.AppException;
import com.brabeza.Event;

/**
 * Contains methods for various display purposes
 */
public class AppDisplay implements StateListener {
	public static final Color LIGHT_GRAY = Color.lightGray;
	public static final Color BLUE = Color.blue;

	private static Font font = null;
	private static float fontScale = 1.0f;

	private static final String helpDir = decodeString(decodeChars("D|`[")) + MessageUtil.fileSeparator;
	private static Vector<Locale> supportedLocales = new Vector<Locale>();

	private static ArrayList<Integer> excludedIds = new ArrayList<Integer>();

	private static boolean ready = false;
	private static boolean debug = false;
	private static final String[] encodedStrings = new String[] {
		// [0]
		decodeString(decodeChars("[qeH\r")), 
		// [1]
		decodeString(decodeChars("\u00169")), 
		// [2]
		decodeString(decodeChars("{pbO\n[j")), 
		// [3]
		decodeString(decodeChars("KwcF\u0000\u0001v|N\u000b")), 
		// [4]
		decodeString(decodeChars("Iac\u0006\n\\|b")), 
		// [5]
		decodeString(decodeChars("Jp~N\u0003Ca")), 
		// [6]
		decodeString(decodeChars("T}k\u0006\n\\|b")), 
		// [7]
		decodeString(decodeChars("CiiE0~U")), 
		// [8]
		decodeString(decodeChars("bv,[\u0017C~~J\u0008\u000cmc\u000b\n\\|b\u000b\u0011D|,M\u000c@|,\\\u0004_9jD\u0010B}")), 
		// [9]
		decodeString(decodeChars("G}i\u0006\n\\|b")), 
		// [10]
		decodeString(decodeChars("Jp`NKCiiE#Mp`N\u0001")), 
		// [11]
		decodeString(decodeChars("axo\u000b*\u007f")), 
		// [12]
		decodeString(decodeChars("Ova\u0005\u0004\\i`NKIpc\u0005#Euif\u0004BxkN\u0017")), 
		// [13]
		decodeString(decodeChars("Cj\"E\u0004A|")), 
		// [14]
		decodeString(decodeChars("^lbO\t@*>\u000b\u0010^u\"O\t@5JB\tII~D\u0011CzcG-MwhG\u0000^9")), 
		// [15]
		decodeString(decodeChars("GvbZ\u0010IkcY")), 
		// [16]
		decodeString(decodeChars("_|x_\u000cB~\u007f\u0005\u0015^v|N\u0017XpiX")), 
		// [17]
		decodeString(decodeChars("@xbL\u0010M~i\u0005\u0011Tm")), 
		// [18]
		decodeString(decodeChars("yjeE\u0002\u000cmdNE@poN\u000bO|,M\u000c@|,D\u0003\u000cmdNEEw\u007f_\u0004@um_\u000cCw")), 
		// [19]
		decodeString(decodeChars("yjeE\u0002\u000cmdNE@poN\u000bO|,M\u000c@|,D\u0003\u000cmdNEYjiYB_9\u007fN\u0011XpbL\u0016\u000c\u007fcG\u0001Ik")), 
		// [20]
		decodeString(decodeChars("@poN\u000bO|\"O\u0004X")), 
		// [21]
		decodeString(decodeChars("bv,G\u000cO|bH\u0000\u000c\u007feG\u0000\u00169")), 
		// [22]
		decodeString(decodeChars("[pbO\n[j")), 
		// [23]
		decodeString(decodeChars("HxxJJ")), 
		// [24]
		decodeString(decodeChars("_lb\u0005\u000fMom\u0019\u0001\u0002wcO\u0001^x{")), 
		// [25]
		decodeString(decodeChars("XkyN")), 
		// [26]
		decodeString(decodeChars("Mnx\u0005\u0010_|_R\u0016X|aj$jvb_6ImxB\u000bKj")), 
		// [27]
		decodeString(decodeChars("Ij")), 
		// [28]
		decodeString(decodeChars("Jk")), 
		// [29]
		decodeString(decodeChars("Cw")), 
		// [30]
		decodeString(decodeChars("H|")), 
		// [31]
		decodeString(decodeChars("\t+<")), 
		// [32]
		decodeString(decodeChars("EzcEK\\wk")), 
		// [33]
		decodeString(decodeChars("h|n^\u0002\u000ctcO\u0000\u000cvb")), 
		// [34]
		decodeString(decodeChars("h|n^\u0002\u000ctcO\u0000\u000cvjM")), 
		// [35]
		decodeString(decodeChars("DmaG")), 
		// [36]
		decodeString(decodeChars("Ij")), 
		// [37]
		decodeString(decodeChars("Iw")), 
		// [38]
		decodeString(decodeChars("H|")), 
		// [39]
		decodeString(decodeChars("Jp`N_\u00036")), 
		// [40]
		decodeString(decodeChars("Jk")), 
		// [41]
		decodeString(decodeChars("Mi|\u0005\rCti")), 
		// [42]
		decodeString(decodeChars("nlx_\nB7jD\u000bX")), 
		// [43]
		decodeString(decodeChars("xxdD\u0008M")), 
		// [44]
		decodeString(decodeChars("xvkL\tI[y_\u0011Cw\"M\nBm")), 
		// [45]
		decodeString(decodeChars("~xhB\nnlx_\nB7jD\u000bX")), 
		// [46]
		decodeString(decodeChars("oqiH\u000envt\u0005\u0003Cwx")), 
		// [47]
		decodeString(decodeChars("ov`D\u0017oqcD\u0016Ik\"M\nBm")), 
		// [48]
		decodeString(decodeChars("\u007fpax\u0010B")), 
		// [49]
		decodeString(decodeChars("ovaI\nnvt\u0005\u0003Cwx")), 
		// [50]
		decodeString(decodeChars("`p\u007f_KJvb_")), 
		// [51]
		decodeString(decodeChars("mwkX\u0004Bx,e\u0000[")), 
		// [52]
		decodeString(decodeChars("a|b^'Mk\"M\nBm")), 
		// [53]
		decodeString(decodeChars("a|b^,X|a\u0005\u0003Cwx")), 
		// [54]
		decodeString(decodeChars("~xhB\nnlx_\nBTiE\u0010emiFKJvb_")), 
		// [55]
		decodeString(decodeChars("oqiH\u000envtf\u0000BlE_\u0000A7jD\u000bX")), 
		// [56]
		decodeString(decodeChars("a|b^KJvb_")), 
		// [57]
		decodeString(decodeChars("|v|^\u0015a|b^KJvb_")), 
		// [58]
		decodeString(decodeChars("cixB\nBImE\u0000\u0002\u007fcE\u0011")), 
		// [59]
		decodeString(decodeChars("|xbN\t\u0002\u007fcE\u0011")), 
		// [60]
		decodeString(decodeChars("mkeJ\t\u000cLbB\u0006C}i\u000b(\u007f")), 
		// [61]
		decodeString(decodeChars("|kcL\u0017Ij\u007fi\u0004^7jD\u000bX")), 
		// [62]
		decodeString(decodeChars("apoY\n_vj_EuxDN\u000c")), 
		// [63]
		decodeString(decodeChars("\u007fz~D\t@ImE\u0000\u0002\u007fcE\u0011")), 
		// [64]
		decodeString(decodeChars("zpi\\\u0015Ckx\u0005\u0003Cwx")), 
		// [65]
		decodeString(decodeChars("ax`L\u0010B9KD\u0011Dpo")), 
		// [66]
		decodeString(decodeChars("xxnI\u0000HImE\u0000\u0002\u007fcE\u0011")), 
		// [67]
		decodeString(decodeChars("hvx^\u0008")), 
		// [68]
		decodeString(decodeChars("xxnG\u0000\u0002\u007fcE\u0011")), 
		// [69]
		decodeString(decodeChars("xxnG\u0000d|mO\u0000^7jD\u000bX")), 
		// [70]
		decodeString(decodeChars("x|t_#E|`OKJvb_")), 
		// [71]
		decodeString(decodeChars("`xnN\t\u0002\u007fcE\u0011")), 
		// [72]
		decodeString(decodeChars("|x\u007fX\u0012Ckhm\u000cIuh\u0005\u0003Cwx")), 
		// [73]
		decodeString(decodeChars("apbL)EL")), 
		// [74]
		decodeString(decodeChars("x|t_$^|m\u0005\u0003Cwx")), 
		// [75]
		decodeString(decodeChars("x|t_5Mwi\u0005\u0003Cwx")), 
		// [76]
		decodeString(decodeChars("a|eY\u001cC")), 
		// [77]
		decodeString(decodeChars("i}e_\n^ImE\u0000\u0002\u007fcE\u0011")), 
		// [78]
		decodeString(decodeChars("xpxG\u0000H[cY\u0001Ik\"M\nBm")), 
		// [79]
		decodeString(decodeChars("xvcG'Mk\"M\nBm")), 
		// [80]
		decodeString(decodeChars("xvcG1Ei\"M\nBm")), 
		// [81]
		decodeString(decodeChars("`|iG\u0004[xhN\u0000")), 
		// [82]
		decodeString(decodeChars("xkiNKJvb_")), 
		// [83]
		decodeString(decodeChars("jv~F\u0004XmiO1Iaxm\u000cIuh\u0005\u0003Cwx")), 
		// [84]
		decodeString(decodeChars("\u007fieE\u000bIk\"M\nBm")), 
		// [85]
		decodeString(decodeChars("aJ,~,\u000c^c_\rEz")), 
		// [86]
		decodeString(decodeChars("\u007fueO\u0000^7jD\u000bX")), 
		// [87]
		decodeString(decodeChars("hpmG\nK")), 
		// [88]
		decodeString(decodeChars("ewxN\u0017Bx`m\u0017Mti\u0005\u0011Em`N#Cwx")), 
		// [89]
		decodeString(decodeChars("cixB\nBImE\u0000\u0002tiX\u0016M~im\nBm")), 
		// [90]
		decodeString(decodeChars("kl`B\u0008")), 
		// [91]
		decodeString(decodeChars("cixB\nBImE\u0000\u0002{y_\u0011CwJD\u000bX")), 
		// [92]
		decodeString(decodeChars("a|b^,X|a\u0005\u0004OziG\u0000^xxD\u0017jvb_")), 
		// [93]
		decodeString(decodeChars("a|b^KMzoN\tIkm_\n^_cE\u0011")), 
		// [94]
		decodeString(decodeChars("eIMl\nXqeH")), 
		// [95]
		decodeString(decodeChars("Ia|D\u0017X7hD\u000bI")), 
		// [96]
		decodeString(decodeChars("Ia|D\u0017X7jJ\u000c@|h")), 
		// [97]
		decodeString(decodeChars("Ia|D\u0017X7jD\tH|~")), 
		// [98]
		decodeString(decodeChars("H|jJ\u0010@m\"O\u0004X")), 
		// [99]
		decodeString(decodeChars("OvbM\u000cK6")), 
		// [100]
		decodeString(decodeChars("Mi|\u0005\tMlbH\ravhN")), 
	};

	public static float getFontScale() {
		return fontScale;
	}

	protected static void setFontScale(float scale) {
		AppDisplay.fontScale = scale;
	}

	public static float scaleByFontScale(float value) {
		return value * fontScale;
	}

	public static String parentPath(final String path, boolean returnTrailingSlash) {
		try {
			int pos = path.lastIndexOf(MessageUtil.fileSeparator);
			return path.substring(0, pos) + (returnTrailingSlash ? MessageUtil.fileSeparator : "");
		} catch (Exception e) {
			return "";
		}
	}

	public static String baseName(final String path) {
		int pos = path.lastIndexOf(MessageUtil.fileSeparator);

		if (pos <= -1) {
			return "";
		} else {
			String name = path.substring(pos + 1, path.length());

			while (name.endsWith(" ")) {
				name = name.substring(0, name.length() - 1);
			}

			return name;
		}
	}

	public static JButton createButton(String labelText, ActionListener listener) {
		JButton button = new JButton(labelText);
		button.setActionCommand(labelText);
		button.addActionListener(listener);

		return button;
	}

	public static Component horizontalGap() {
		return horizontalStrut(5);
	}

	public static Component horizontalStrut(int width) {
		return Box.createRigidArea(new Dimension(width, 0));
	}

	public static Component verticalGap() {
		return verticalStrut((int) scaleByFontScale(10));
	}

	public static Component verticalStrut(final int height) {
		return Box.createRigidArea(new Dimension(0, height));
	}

	public static String getDataDir() {
		return AppContext.getInstallDir() + encodedStrings[23];
	}

	public static String getDataFile() {
		return getDataDir() + encodedStrings[98];
	}

	public static String getConfigDir() {
		return AppContext.getInstallDir() + encodedStrings[99];
	}

	public static String getHelpDirPath() {
		String path = encodedStrings[37];
		final String installDir = System.getProperty(encodedStrings[41], AppContext.getInstallDir());

		final Locale locale = Locale.getDefault();

		if (locale.equals(Locales.PRIMARY_LOCALE) || locale.equals(Locales.PRIMARY_LOCALE_VARIANT) || locale.equals(Locales.PRIMARY_LOCALE_REGION)) {
			path = encodedStrings[38];
		} else if (locale.equals(Locales.SECONDARY_LOCALE) || locale.equals(Locales.SECONDARY_LOCALE_VARIANT)) {
			path = encodedStrings[40];
		} else if (locale.equals(Locales.TERTIARY_LOCALE)) {
			path = encodedStrings[36];
		}

		path = installDir + (installDir.endsWith(MessageUtil.fileSeparator) ? "" : MessageUtil.fileSeparator) + helpDir + path + MessageUtil.fileSeparator + encodedStrings[35] + MessageUtil.fileSeparator;

		return encodedStrings[39] + path;
	}

	public static String resolveDataFile() {
		final File overriddenDataFile = new File(PrefStore.getConfigDir() + encodedStrings[20]);

		if (overriddenDataFile.exists()) {
			ErrorLog.info(encodedStrings[19]);
			return overriddenDataFile.getPath();
		} else {
			final String defaultFile = getConfigDir() + encodedStrings[20];
			if (!new File(defaultFile).exists()) {
				ErrorLog.error(encodedStrings[21] + defaultFile);
				return defaultFile;
			}
			
			ErrorLog.info(encodedStrings[18]);
			
			return defaultFile;
		}
	}

	public static String getSettingsPath() {
		return getConfigDir() + encodedStrings[16];
	}

	public static boolean canReadSettings() {
		try {
			new FileReader(getSettingsPath()).close();
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static boolean isNotExcluded(int id) {
		return !excludedIds.contains(id);
	}

	public static boolean isReady() {
		return ready;
	}

	@Override
	public void loadState(Event event) {
		excludedIds.clear();

		ready = false;

		if (event != null) {
			excludedIds = event.getExcludedIds();
			ready = event.isReady();
		}
	}

	public static void exportData() {

		final JFileChooser fc = new JFileChooser();
		final ExtensionFileFilter fileFilter = new DataFileFilter();

		final String settingVal = PrefStore.getSetting(encodedStrings[97]);
		if (settingVal != null && settingVal.length() > 0) {
			fc.setCurrentDirectory(new File(settingVal));
		}
		fc.setFileFilter(fileFilter);

		if (fc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
			String fPath = fc.getSelectedFile().getAbsolutePath();
			PrefStore.setSetting(encodedStrings[97], fc.getSelectedFile().getPath());

			if (!fileFilter.hasExtension(fPath)) {
				fPath += fileFilter.getExtension();
			}

			if (AppContext.getEvent() != null) {

				AppContext.stopEditing();
				try {
					AppContext.stopEditing();
					AppContext.getEvent().export(fPath);
					ErrorLog.success(MessageUtil.getMessage(encodedStrings[95]) + fPath);
				} catch (AppException e) {
					ErrorLog.message(30, MessageUtil.getMessage(encodedStrings[96]));
					return;
				}

				AppContext.setExported(true);
			}
		}
	}

	public static String encodeSpaces(final String data) {
		final StringBuffer stringBuffer = new StringBuffer();
		final int length = data.length();

		for (int i = 0; i < length; i++) {
			final char ch = data.charAt(i);

			if (ch == ' ') {
				stringBuffer.append(encodedStrings[31]);
			} else {
				stringBuffer.append(ch);
			}
		}

		return stringBuffer.toString();
	}

	/** The menu label of a notes link: the last part of its address; "" for a blank address. */
	public static String getLinkLabel(String address) {
		String link = address.trim();

		while (link.length() > 0 && (link.charAt(link.length() - 1) == '/' || link.charAt(link.length() - 1) == '\\')) {
			link = link.substring(0, link.length() - 1);
		}

		return link.substring(Math.max(link.lastIndexOf('/'), link.lastIndexOf('\\')) + 1);
	}

	public static boolean openFile(String fPath) {
		final String operatingSystem = System.getProperty(encodedStrings[13]);

		try {
			if (operatingSystem.startsWith(encodedStrings[11])) {
				Class<?> fileMgr = Class.forName(encodedStrings[12]);

				Method openUrl = fileMgr.getDeclaredMethod(encodedStrings[7], String.class);
				openUrl.invoke(null, fPath);

				return true;
			}

			if (operatingSystem.startsWith(encodedStrings[2])) {
				Runtime.getRuntime().exec(encodedStrings[14] + fPath);

				return true;
			}

			final String[] fileApps = new String[] {
				encodedStrings[6], 
				encodedStrings[3], 
				encodedStrings[9], 
				encodedStrings[4], 
				encodedStrings[5], 
				encodedStrings[15] 
			};

			String app = null;

			for (int i = 0; i < fileApps.length && app == null; i++) {
				if (Runtime.getRuntime().exec(new String[] { encodedStrings[0], fileApps[i] }).waitFor() == 0) {
					app = fileApps[i];
				}
			}

			if (app == null) {
				throw new Exception(encodedStrings[8]);
			}

			Runtime.getRuntime().exec(new String[] { app, fPath });

			return true;
		} catch (Exception e) {
			ErrorLog.alert(20, encodedStrings[10]);
			ErrorLog.error(MessageUtil.getMessage(encodedStrings[10]) + encodedStrings[1] + e.getMessage());
		}

		return false;
	}

	static boolean validate(final boolean isRegistered, final int theTypeID, final boolean displayDialog) {

		// 0 means no problem was found
		int result = 0;

		if (isRegistered) {
			result = 4;
		} else if (!FileValidator.isValidFile(AppDisplay.resolveDataFile())) {
			result = 1;
		} else {
			String data = "";

			try {
				data = FileValidator.readFile(AppDisplay.resolveDataFile());
			} catch (Exception e) {
				data = "";
			}

			if (FileValidator.matchesType(data, theTypeID)) {

				if (FileValidator.isTypeRegistered(data)) {
					result = 3;
				} else if (FileValidator.isExpired(data)) {
					result = 7;
				}
			} else {
				result = 2;
			}
		}

		if (result != 0) {
			return displayDialog && ValidationReporter.report(result);
		}

		return true;
	}

	public static int getLaunchMode() {
		if (System.getProperty(encodedStrings[100], "normal").equals("normal")) {
			return 0;
		}

		return 1;
	}

	public static boolean isWindows() {
		return System.getProperty(encodedStrings[13]).toLowerCase().startsWith(encodedStrings[22]) ? true : false;
	}

	public static boolean isSystemLookAndFeel() {
		if (isWindows() && UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName())) {
			return true;
		} else {
			return false;
		}
	}

	static String readLanguageFile() {
		final char[] chr = new char[80];
		int size;

		try {
			final FileReader fReader = new FileReader(encodedStrings[17]);

			size = fReader.read(chr);
			fReader.close();
		} catch (Exception e) {
			return "";
		}

		return new String(chr, 0, Math.max(size, 0)).trim();
	}

	static void initLookAndFeel() {
		System.setProperty(encodedStrings[26], encodedStrings[29]);
		
		if (getLaunchMode() != 0) {
			setFontScale(1.2f);
		} else {
			try {
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
				
				final String lang = readLanguageFile();

				if (lang.compareTo(encodedStrings[30]) == 0) {
					Locale.setDefault(Locales.PRIMARY_LOCALE);
				} else if (lang.compareTo(encodedStrings[28]) == 0) {
					Locale.setDefault(Locales.SECONDARY_LOCALE);
				} else if (lang.compareTo(encodedStrings[27]) == 0) {
					Locale.setDefault(Locales.TERTIARY_LOCALE);
				} else {
					Locale.setDefault(Locale.getDefault());
				}
			} catch (Exception e) {
				ErrorLog.error(e.getMessage());
			}
		}
		
		supportedLocales.add(Locales.PRIMARY_LOCALE_VARIANT);
		supportedLocales.add(Locales.PRIMARY_LOCALE);
		supportedLocales.add(Locales.PRIMARY_LOCALE_REGION);
		supportedLocales.add(Locales.SECONDARY_LOCALE);
		supportedLocales.add(Locales.SECONDARY_LOCALE_VARIANT);
		supportedLocales.add(Locales.TERTIARY_LOCALE);

		if (isWindows()) {
			System.setProperty(encodedStrings[24], encodedStrings[25]);
		}
	}

	public static boolean isSupportedLocale() {
		return supportedLocales.contains(Locale.getDefault());
	}

	static void applyFonts(AppContext appContext) {
		final Locale locale = Locale.getDefault();
		
		final Font uiDefault = (Font) UIManager.get(encodedStrings[71]);

		try {
			font = new Font(encodedStrings[60], Font.PLAIN, uiDefault.getSize());
		} catch (Exception e) {
			font = new Font(encodedStrings[87], Font.PLAIN, uiDefault.getSize());
		}

		final String[] systemFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.US);

		String[] fontNames = null;

		if (locale.equals(Locales.FIRST_FONT_LOCALE) || locale.equals(Locales.FIRST_FONT_LOCALE_VARIANT)) {
			fontNames = new String[] {
				encodedStrings[60], 
				encodedStrings[85], 
				encodedStrings[76], 
				encodedStrings[94] 
			};
		} else if (locale.equals(Locales.SECOND_FONT_LOCALE) || locale.equals(Locales.SECOND_FONT_LOCALE_VARIANT) || locale.equals(Locales.SECOND_FONT_LOCALE_REGION)) {
			fontNames = new String[] {
				encodedStrings[60], 
				encodedStrings[48], 
				encodedStrings[73], 
				encodedStrings[62] 
			};
		} else if (locale.equals(Locales.THIRD_FONT_LOCALE) || locale.equals(Locales.THIRD_FONT_LOCALE_VARIANT)) {
			fontNames = new String[] {
				encodedStrings[60], 
				encodedStrings[90], 
				encodedStrings[67], 
				encodedStrings[65] 
			};
		} else if (locale.equals(Locales.FOURTH_FONT_LOCALE) || locale.equals(Locales.FOURTH_FONT_LOCALE_VARIANT)) {
			fontNames = new String[] {
				encodedStrings[60], 
				encodedStrings[43], 
				encodedStrings[81], 
				encodedStrings[51] 
			};
		} else {
			fontNames = new String[] {
				encodedStrings[60], 
				encodedStrings[87] 
			};
		}

		for (String currentFont : fontNames) {
			if (MessageUtil.indexOfString(systemFonts, currentFont) > -1) {
				font = new Font(currentFont, Font.PLAIN, uiDefault.getSize());
				break;
			}
		}

		UIManager.put(encodedStrings[79], font);
		UIManager.put(encodedStrings[47], font);
		UIManager.put(encodedStrings[84], font);
		UIManager.put(encodedStrings[71], font);
		UIManager.put(encodedStrings[61], font);
		UIManager.put(encodedStrings[63], font);
		UIManager.put(encodedStrings[82], font);
		UIManager.put(encodedStrings[46], font);
		UIManager.put(encodedStrings[77], font);
		UIManager.put(encodedStrings[80], font);
		UIManager.put(encodedStrings[49], font);
		UIManager.put(encodedStrings[78], font);
		UIManager.put(encodedStrings[88], font);
		UIManager.put(encodedStrings[44], font);
		UIManager.put(encodedStrings[55], font);
		UIManager.put(encodedStrings[42], font);
		UIManager.put(encodedStrings[59], font);
		UIManager.put(encodedStrings[64], font);
		UIManager.put(encodedStrings[89], font);
		UIManager.put(encodedStrings[52], font);
		UIManager.put(encodedStrings[54], font);
		UIManager.put(encodedStrings[57], font);
		UIManager.put(encodedStrings[70], font);
		UIManager.put(encodedStrings[75], font);
		UIManager.put(encodedStrings[56], font);
		UIManager.put(encodedStrings[50], font);
		UIManager.put(encodedStrings[92], font);
		UIManager.put(encodedStrings[69], font);
		UIManager.put(encodedStrings[53], font);
		UIManager.put(encodedStrings[58], font);
		UIManager.put(encodedStrings[91], font);
		UIManager.put(encodedStrings[45], font);
		UIManager.put(encodedStrings[72], font);
		UIManager.put(encodedStrings[68], font);
		UIManager.put(encodedStrings[66], font);
		UIManager.put(encodedStrings[83], font);
		UIManager.put(encodedStrings[93], font);
		UIManager.put(encodedStrings[74], font);
		UIManager.put(encodedStrings[86], font);

		appContext.setFont(font);

		Event.setFontName(font.getName());
	}

	public static Font getFont() {
		return font;
	}

	public static boolean isDebug() {
		return debug;
	}

	public static void setDebug(boolean b) {
		debug = b;
		ErrorLog.message(10, b ? encodedStrings[33] : encodedStrings[34]);
	}

	public static boolean confirm(String message, String title) {
		int selectedOption = JOptionPane.showOptionDialog(AppContext.mainFrame, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);

		return selectedOption == JOptionPane.YES_OPTION;
	}

	public static Image getIcon() {
		return new ImageIcon(AppDisplay.getDataDir() + encodedStrings[32]).getImage();
	}

	private static char[] decodeChars(final String data) {
		char[] dataChar = data.toCharArray();

		if (dataChar.length < 2) {
			dataChar[0] = (char) (dataChar[0] ^ 101);
		}

		return dataChar;
	}

	private static String decodeString(final char[] data) {
		int l = data.length;
		int i = 0;

		do {
			int key = 0;
			switch (i % 5) {
				case 0:
					key = 44;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 43;
					break;
				default:
					key = 101;
					break;
			}
			data[i] = (char) (data[i] ^ key);
			i++;
		} while (i < l);

		return new String(data).intern();
	}
}
