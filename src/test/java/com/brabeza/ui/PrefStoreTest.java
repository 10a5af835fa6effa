/*
 * Checks the preference store through its static methods: defaults for known keys and a blank for
 * unknown ones, change notices to per-key and global listeners, saving to one file in the config
 * folder, and reloading by a second copy of the class loaded on its own. All tests share one
 * store.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class PrefStoreTest {

    static {
        // Makes the user.home folder in case the run points it at one that does not exist yet;
        // mkdirs changes nothing when it is already there.
        new File(System.getProperty("user.home")).mkdirs();
    }

    @Test
    public void knownKeyGivesItsDefaultAndUnknownKeyGivesBlank() {
        assertEquals("7", PrefStore.getSetting("general.count"));
        assertEquals("true", PrefStore.getSetting("security.confirm"));
        // A key the store does not know gives an empty string, not null.
        assertEquals("", PrefStore.getSetting("no.such.key"));
    }

    @Test
    public void setSettingSavesAndTellsKeyAndGlobalListeners() throws Exception {
        final List<String> heard = new ArrayList<String>();
        // Listeners receive key, new value, old value; the general.count listener must stay
        // silent, and the one added with a null key is expected to hear every change.
        PrefStore.addListener("general.keep", (k, n, o) -> heard.add("key " + k + " " + o + ">" + n));
        PrefStore.addListener("general.count", (k, n, o) -> heard.add("other " + k));
        PrefStore.addListener(null, (k, n, o) -> heard.add("all " + k + " " + n));
        // Read first so the expected message can include the old value.
        String before = PrefStore.getSetting("general.keep");
        PrefStore.setSetting("general.keep", "42");
        // The global listener is expected before the key listener; with an old value of 5 the list
        // would read [all general.keep 42, key general.keep 5>42].
        assertEquals("[all general.keep 42, key general.keep " + before + ">42]", heard.toString());

        File[] files = new File(PrefStore.getConfigDir()).listFiles();
        assertEquals(1, files.length);
        Properties saved = new Properties();
        saved.load(new FileInputStream(files[0]));
        assertEquals("42", saved.getProperty("general.keep"));

        // Counts the process's open file descriptors through /proc; twenty more saves must raise
        // the count by fewer than ten.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            PrefStore.setSetting("general.keep", Integer.toString(i));
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 10); // each save closes its file
    }

    @Test
    public void settingsSurviveARestart() throws Exception {
        PrefStore.getSetting("account.user");
        PrefStore.setSetting("account.user", "restart-user");
        // A loader with a null parent and only this location defines PrefStore anew, with its own
        // statics, as a restarted program would.
        URL classes = PrefStore.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader fresh = new URLClassLoader(new URL[] {classes}, null)) {
            Class<?> store = fresh.loadClass(PrefStore.class.getName());
            // Proves the copy is separate, so the value it reads has to come from disk.
            assertTrue(store != PrefStore.class);
            assertEquals("restart-user", store.getMethod("getSetting", String.class).invoke(null, "account.user"));
        }
        // a setting set before any is read is saved, with the others of the file
        try (URLClassLoader fresh = new URLClassLoader(new URL[] {classes}, null)) {
            fresh.loadClass(PrefStore.class.getName()).getMethod("setSetting", String.class, String.class)
                    .invoke(null, "account.path", "/set-first");
        }
        Properties saved = new Properties();
        // The file must hold both the value the fresh copy wrote first and the one saved earlier.
        try (FileInputStream in = new FileInputStream(new File(PrefStore.getConfigDir()).listFiles()[0])) {
            saved.load(in);
        }
        assertEquals("/set-first", saved.getProperty("account.path"));
        assertEquals("restart-user", saved.getProperty("account.user"));
    }
}
