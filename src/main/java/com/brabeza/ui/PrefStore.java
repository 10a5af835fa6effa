package com.brabeza.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/******************************************************************************
* PrefStore
*
* Stores settings in a properties file in the user's config directory and
* notifies registered listeners when a setting changes.
*
* Usage is:
* PrefStore.setSetting(key,value);
* PrefStore.getSetting(key);
*****************************************************************************/
public class PrefStore {

private static final String[] strings = {
    decodeString(decodeChars("vm&U9\u0015l<M}Bp:M8\u0015v;\\}Ep6_8Gg=Z8F\"5P1P8s")), decodeString(decodeChars("{msI8Go:J.\\m=\u0019)Z\"$K4AgsM5P\"#K8Sg!\\3Vg \u0019;\\n6\u0003}")), decodeString(decodeChars("@q6Ks]m>\\")), decodeString(decodeChars("\u001b`!X?Px2")), decodeString(decodeChars("Wp2[8Oc}I/Zr6K)\\g ")),
    decodeString(decodeChars("F")), decodeString(decodeChars("Qg5X(Yv")), decodeString(decodeChars("@q6Ks[c>\\")), decodeString(decodeChars("Ep6_.\u001bq2O8sc:U8Q")), decodeString(decodeChars("\u000f\"")),
    decodeString(decodeChars("Ep6_.\u001bg!K2G")), decodeString(decodeChars("Ep6_.\u001bw=R3Zu=r8L")), decodeString(decodeChars("Ta0V([v}I<Fq$V/Q")), decodeString(decodeChars("Ec4\\sXc!^4[P:^5A")), decodeString(decodeChars("Ta0V([v}L.Pp")),
    decodeString(decodeChars("Ec4\\sXc!^4[@<M)Zo")), decodeString(decodeChars("Bk=]2B,1V([f ")), decodeString(decodeChars("Ck6NsYc M\u000b\\g$")), decodeString(decodeChars("Ym<RsSm=M\u0013To6")), decodeString(decodeChars("Ym<RsSm=M\u000e\\x6")),
    decodeString(decodeChars("[g'\u0017<Rg=M")), decodeString(decodeChars("Ec4\\sVg=M8Gg7")), decodeString(decodeChars("Rg=\\/Tn}J2Gv")), decodeString(decodeChars("Fg0L/\\v*\u0017>Zl5P/X")), decodeString(decodeChars("Gg0\\3A,5P1P1")),
    decodeString(decodeChars("Qc'\\sZp7\\/")), decodeString(decodeChars("Fg0L/\\v*\u00171\\o:M")), decodeString(decodeChars("Ec4\\sEc#\\/bk7M5")), decodeString(decodeChars("Ec4\\s]g2]8Gq")), decodeString(decodeChars("Ta0V([v}I<Aj")),
    decodeString(decodeChars("Pz#V/A,5V1Qg!")), decodeString(decodeChars("Ec4\\sEc#\\/}g:^5A")), decodeString(decodeChars("Qc'\\sEc'M8Gl")), decodeString(decodeChars("Fg0L/\\v*\u00171\\l8t2Qg")), decodeString(decodeChars("Ec4\\sEc#\\/ap2@")),
    decodeString(decodeChars("Ec4\\sFa2U8eg!Z8[v")), decodeString(decodeChars("Gg0\\3A,5P1P0")), decodeString(decodeChars("Ec4\\sSk'n4Qv;")), decodeString(decodeChars("Ec4\\sXc!^4[N6_)")), decodeString(decodeChars("Ec4\\sEc#\\/|l7\\%")),
    decodeString(decodeChars("Rg=\\/Tn}X(Am\u001cI8[")), decodeString(decodeChars("Ec4\\sFa2U8xm7\\")), decodeString(decodeChars("[g'\u0017-Gm+@")), decodeString(decodeChars("Ec4\\sSk'q8\\e;M")), decodeString(decodeChars("Ec4\\sZp:\\3Ac'P2[")),
    decodeString(decodeChars("Bk=]2B,>X%\\o:C8Q")), decodeString(decodeChars("Rg=\\/Tn}T2Qg")), decodeString(decodeChars("Ck6NsQk%P9Pp")), decodeString(decodeChars("Ym<RsYc=^(Te6")), decodeString(decodeChars("Gg0\\3A,5P1P6")),
    decodeString(decodeChars("Sk?M8G,?X.AP2W:P")), decodeString(decodeChars("Qc'\\s@q6i/Zh6Z)")), decodeString(decodeChars("Ta0V([v}J8Gt6K")), decodeString(decodeChars("]g?IsWp<N.Pp")), decodeString(decodeChars("Rg=\\/Tn}R8Pr")),
    decodeString(decodeChars("Rg=\\/Tn}K8Cg!J8")), decodeString(decodeChars("Eg!P2Q,?\\+Pn")), decodeString(decodeChars("Rg=\\/Tn}Z2@l'")), decodeString(decodeChars("Ec4\\sXc!^4[V<I")), decodeString(decodeChars("Bk=]2B,?V>Tv:V3")),
    decodeString(decodeChars("Ac1U8\u001ba<U(Xl ")), decodeString(decodeChars("Ym<RsAj6T8")), decodeString(decodeChars("Gg0\\3A,5P1P3")), decodeString(decodeChars("Rg=\\/Tn}X1AA<L3A")), decodeString(decodeChars("Qc'\\sFg#X/Tv<K")),
    decodeString(decodeChars("Sk?M8G,?X.AN6O8Y")), decodeString(decodeChars("Fv2K)@r}O4Pu")), decodeString(decodeChars("Qc*J")), decodeString(decodeChars("\u00042c")), decodeString(decodeChars("\u00033a\u0017m")),
    decodeString(decodeChars("Y")), decodeString(decodeChars("\u00020c\u0017m")), decodeString(decodeChars("Y")), decodeString(decodeChars("G")), decodeString(decodeChars("\u0002;a\u0017m")),
    decodeString(decodeChars("Qo*")), decodeString(decodeChars("Y")), decodeString(decodeChars("\u00006c\u0017m")), decodeString(decodeChars("_")), decodeString(decodeChars("Z")),
    decodeString(decodeChars("Sc?J8")), decodeString(decodeChars("\u00064}\t")), decodeString(decodeChars("Ap&\\")), decodeString(decodeChars("Sc?J8")), decodeString(decodeChars("\u00072")),
    decodeString(decodeChars("X"))
};

private static Properties props = null;
private static boolean warnedIo = false;
private static String fileBase = decodeString(decodeChars("Wp2[8Oc"));
private static String fileExtension = decodeString(decodeChars("\u001br!V-Pp'P8F"));
public static final String fileSeparator =
                      System.getProperty(decodeString(decodeChars("Sk?\\sFg#X/Tv<K")));
public static final String [] recentFileKeys = { strings[62], strings[36],
                                        strings[24], strings[49]};

public static final String defaultAgent =
                      MessageUtil.getMessage(decodeString(decodeChars("Ep6_.\u001bf6_<@n'\u0017<Rg=M")));
public static final String defaultServer =
                      MessageUtil.getMessage(decodeString(decodeChars("Ep6_.\u001bf6_<@n'\u0017.Pp%\\/")));

public static final String defaultProxy =
                      MessageUtil.getMessage(decodeString(decodeChars("Ep6_.\u001bf6_<@n'\u0017-Gm+@")));

public static final String zeroString = Integer.toString(0);

public static int dispatchFlag;
private static final Vector<SettingListener> globalListeners =
                 new Vector<SettingListener>();
private static final Map<String, Vector<SettingListener>> listenersByKey =
                 new HashMap<String, Vector<SettingListener>>();

// Register to be notified of changes to a specific key, or to
// all keys when key is null.
public static void addListener(String key, SettingListener listener) {
  listenersFor(key, true).add(listener);
}

// Return the listener vector for a key, or the global vector when
// no key is specified.  When create is true, create a new vector if
// none already exists.
private static Vector<SettingListener>
listenersFor(String key, boolean create) {
  Vector listeners;
  if (key == null) {
    listeners = globalListeners;
    if (dispatchFlag == 0) {
      return listeners;
    }
  }
  listeners = listenersByKey.get(key);
  if ((listeners == null) && create) {
    listeners = new Vector<SettingListener>();
    listenersByKey.put(key, listeners);
  }
  return listeners;
}

// Notify all listeners for the given key that it was changed to
// a new value.
private static void notifyListeners(String key, String newValue,
                                                String oldValue) {
  int dispatch = dispatchFlag;
  // Notify global listeners.
  for (SettingListener l : globalListeners) {
    l.settingChanged(key, newValue, oldValue);
    if (dispatch != 0) {
      break;
    }
  }
  Vector listeners = listenersFor(key, false);
  if (listeners != null) {
    Iterator iterator = listeners.iterator();
    do {
      if (!iterator.hasNext()) {
        return;
      }
      ((SettingListener) iterator.next())
                   .settingChanged(key, newValue, oldValue);
    } while (dispatch == 0);
  }
}

public static String getSetting(String key) {
  String setting = null;
  try {
    setting = readSetting(key);
  }
  catch (Exception e) {
    /* log the failure and fall back to a blank value */
    ErrorLog.error(MessageUtil.getMessage(strings[10])
                                 + strings[9] + key);
    setting="";
  }
  return setting;
}


public static void setSetting(String key, String value) {
  try {
    writeSetting(key, value);
  }
  catch (IOException e) {
    if (!warnedIo) {
      // only show this once
      ErrorLog.warn(MessageUtil.getMessage(
                                    strings[8]));
      warnedIo = true;
    }
  }
  catch (Exception ex) {
    ErrorLog.error(MessageUtil.getMessage(strings[10])
                                 + strings[9] + key);
  }
}

/* not an API call, use getSetting OR setSetting INSTEAD */
private static String readSetting(String key) throws Exception {
  String answer = null;
  if (isKnownKey(key)) {
    if (props == null) {
      props = new Properties();
      // Now try to load any existing props
      try {load();}
      catch (IOException e) {/* do nothing */}
    }
    if (!props.containsKey(key)) {
      // Add a default for any key that is missing from the property file.
      setDefault(key);
    }
    answer = props.getProperty(key);
  }
  else { // key is not in known keys list, throw exception
    StringBuffer sb = new StringBuffer(
                          MessageUtil.getMessage(strings[11]));
    sb.append(key);
    throw new Exception(sb.toString());
  }
  return answer;
}

/* not an API call, use getSetting OR setSetting INSTEAD */
private static void writeSetting(String name, String value) throws Exception {
  if (isKnownKey(name)) {
    String oldValue;
    if (props == null) {
      readSetting(name); // loads the file first, so that saving keeps its other settings
    }
    oldValue = props.getProperty(name);
    props.setProperty(name, value);
    save();
    notifyListeners(name, value, oldValue);
  }
  else { // key is not in known keys list, throw exception
    throw new Exception(MessageUtil.getMessage(strings[11]));
  }
}

private static boolean isKnownKey(String key) {
  if ( key.equals(strings[45]) ||
       key.equals(strings[66]) ||
       key.equals(strings[34]) ||
       key.equals(strings[39]) ||
       key.equals(strings[41]) ||
       key.equals(strings[32]) ||
       key.equals(strings[25]) ||
       key.equals(strings[19]) ||
       key.equals(strings[18]) ||
       key.equals(strings[50]) ||
       key.equals(strings[59]) ||
       key.equals(strings[60]) ||
       key.equals(strings[29]) ||
       key.equals(strings[14]) ||
       key.equals(strings[57]) ||
       key.equals(strings[61]) ||
       key.equals(strings[65]) ||
       key.equals(strings[52]) ||
       key.equals(strings[56]) ||
       key.equals(strings[47]) ||
       key.equals(strings[42]) ||
       key.equals(strings[20]) ||
       key.equals(strings[62]) ||
       key.equals(strings[36]) ||
       key.equals(strings[24]) ||
       key.equals(strings[49]) ||
       key.equals(strings[64]) ||
       key.equals(strings[13]) ||
       key.equals(strings[38]) ||
       key.equals(strings[58]) ||
       key.equals(strings[54]) ||
       key.equals(strings[37]) ||
       key.equals(strings[22]) ||
       key.equals(strings[55]) ||
       key.equals(strings[23]) ||
       key.equals(strings[40]) ||
       key.equals(strings[51]) ||
       key.equals(strings[26]) ||
       key.equals(strings[28]) ||
       key.equals(strings[15]) ||
       key.equals(strings[63]) ||
       key.equals(strings[31]) ||
       key.equals(strings[35]) ||
       key.equals(strings[46]) ||
       key.equals(strings[44]) ||
       key.equals(strings[17]) ||
       key.equals(strings[43]) ||
       key.equals(strings[16]) ||
       key.equals(strings[21]) ||
       key.equals(strings[48]) ||
       key.equals(strings[30]) ||
       key.equals(strings[33]) ||
       key.equals(strings[12]) ||
       key.equals(strings[53]) ||
       key.equals(strings[27])
       ) { return true;}
       else { return false; }
}

/*
 * return default value for a given key
 */
public static String defaultValue(String key) {
  // Use a default of blank for most keys
  String value = "";
  if (key.equals(strings[41]) || key.equals(strings[29])) {
    // already set above
  } else if (key.equals(strings[43])) {
    value = strings[76];
  } else if (key.equals(strings[33])) {
    // already set above
  } else if (key.equals(strings[39])) {
    value = zeroString;
  } else if (key.equals(strings[25])) {
    value = strings[75];
  } else if (key.equals(strings[32])) {
    value = DateFormats.defaultPattern(strings[75]);
  } else if (key.equals(strings[14]) || key.equals(strings[56]) ||
             key.equals(strings[12]) || key.equals(strings[53])) {
    // already set above
  } else if (key.equals(strings[57])) {
    value = strings[78];
  } else if (key.equals(strings[52])) {
    value = defaultServer;
  } else if (key.equals(strings[42])) {
    value = defaultProxy;
  } else if (key.equals(strings[61]) || key.equals(strings[65])) {
    // already set above
  } else if (key.equals(strings[20])) {
    value = defaultAgent;
  } else if (key.equals(strings[55])) {
    value = strings[80];
  } else if (key.equals(strings[23])) {
    value = strings[82];
  } else if (key.equals(strings[40])) {
    value = strings[80];
  } else if (key.equals(strings[51])) {
    value = strings[82];
  } else if (key.equals(strings[26])) {
    value = strings[80];
  } else if (key.equals(strings[28])) {
    value = strings[82];
  } else if (key.equals(strings[64])) {
    value = strings[73];
  } else if (key.equals(strings[13])) {
    value = strings[77];
  } else if (key.equals(strings[38])) {
    value = strings[81];
  } else if (key.equals(strings[58])) {
    value = strings[81];
  } else if (key.equals(strings[54])) {
    value = strings[84];
  } else if (key.equals(strings[37])) {
    value = strings[70];
  } else if (key.equals(strings[22])) {
    // already set above
  } else if (key.equals(strings[15])) {
    value = strings[71];
  } else if (key.equals(strings[63])) {
    value = strings[79];
  } else if (key.equals(strings[31])) {
    value = strings[74];
  } else if (key.equals(strings[35])) {
    value = strings[68];
  } else if (key.equals(strings[46])) {
    value = strings[67];
  } else if (key.equals(strings[44])) {
    value = strings[72];
  } else if (key.equals(strings[47])) {
    // already set above
  } else if (key.equals(strings[17])) {
    // already set above
  } else if (key.equals(strings[21])) {
    value = strings[83];
  } else if (key.equals(strings[27])) {
    value = strings[69];
  }
  return value;
}

/*
 * set default value for a given key
 */
static void setDefault(String key) {
  props.setProperty(key,defaultValue(key));
  return;
}

/*
 * load properties from the preferences file. When that file does not exist
 * yet, a file at a fixed location is renamed to it first, if present.
 */
private static void load() throws IOException {
  String filePath = getFilePath(true);

  File prefsFile = new File(filePath);
  if (!prefsFile.exists()) {
    File oldSys = new File(strings[4]);
    if (oldSys.exists()) {
      //rename that file to current file name
      oldSys.renameTo(prefsFile);
    }
  }
  FileInputStream in = new FileInputStream(filePath);
  props.load(in);
  in.close();
}

/*
* saves properties to the filesystem preferences file.
*/
private static void save() throws IOException {
  String filePath = getFilePath(false);
  FileOutputStream fp = null;
  try {fp = new FileOutputStream(filePath);}
  catch (SecurityException e) {
    ErrorLog.log(20,strings[1] + e.getMessage() );
    // no exception
  }
  try {
    props.store(fp,"");
    fp.close();
  }
  catch (IOException e) {
    ErrorLog.log(20, strings[0] +
               e.getMessage() );
    throw e;
  }
}

public static void flush() {
  try {
    save();
  }
  catch (IOException e) {
    ErrorLog.warn(MessageUtil.getMessage(strings[8]));
  }
}

/*
* given a string, strips out the spaces and retuns the new string
*/
 private static String stripSpaces(String inStr) {
   StringBuffer nonBlank = new StringBuffer();
   int len = inStr.length();
   for (int ii=0; ii<len; ii++) {
     char ch = inStr.charAt(ii);
     if (ch != ' ') {
       nonBlank.append(ch);
     }
   }
   return nonBlank.toString();
 }

/*
 * path of the preferences file; when test is set and neither that file nor
 * the fallback file exists, an empty string is returned
 */
private static String getFilePath(boolean test) {
  String def = strings[6];
  try {
    def = System.getProperty(strings[7]);
  }
  catch (Exception e){
  }
  String uHomeDir = getConfigDir();
  String alterDir = strings[5] + fileSeparator;
  def = stripSpaces(def);
  def = def + fileExtension;
  String ret = "";
  if (uHomeDir.equals("") )
    uHomeDir = alterDir;
  File ff = new File(uHomeDir+def);
  if (!test || ff.exists() || (new File(alterDir+fileBase+fileExtension)).exists() ) {
    ret = uHomeDir+def;
  }
  else {
    ret = "";
  }
 return ret;
}

/**
 * return the config directory, creating it if needed, or an empty string
 * when it cannot be created
 */
public static String getConfigDir() {
  String uhd = System.getProperty(strings[2])
           + fileSeparator + strings[3] + fileSeparator;
 File ff = new File(uhd);
 if (!ff.exists()) {
   if (ff.mkdir()) {
     return uhd;
   }
   else
     return "";
 }
 else {
   return uhd;
 }
}

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 93;
        }
        return chars;
    }

    // XORs each character with a repeating five-value key
    private static String decodeString(char[] chars) {
        boolean flag = chars.length > 1;
        int i = 0;
        for (int length = chars.length; !flag || length > i; length = chars.length) {
            chars[i] = (char) (chars[i] ^ switch (i%5) {
                case 0 -> 53;
                case 1 -> 2;
                case 2 -> 83;
                case 3 -> 57;
                default -> 93;
            });
            i++;
            flag = true;
        }
        return new String(chars).intern();
    }
}
