/*
 * Builds a temporary folder whose name is the path string used by ModifyAll, with files and
 * subfolders two levels deep, and stamps them all, plus one file outside it, with a fixed old
 * time. It runs ModifyAll in its own JVM with the temporary root as working folder. It then
 * expects exit status 0, the success text in the output, a time no earlier than the start on
 * everything inside the folder, and the outside file left unchanged.
 */
package com.velrerio.woqukaiche.xrk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J31: ModifyAll run as a command from the folder that holds its path stamps everything under it. */
public class ModifyAllTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void stampsEveryFileAndFolderUnderItsFolderWithTheCurrentTime() throws Exception {
        // The path written in the code is a Windows one; here it is one relative name in the working folder.
        File root = tmp.newFolder("I:\\Cloud\\MyWoquKaiche");
        File[] all = {new File(root, "a.txt"), new File(root, "sub"), new File(root, "sub/b.txt"),
                new File(root, "sub/deeper"), new File(root, "sub/deeper/c.txt")};
        for (File f : all) {
            if (f.getName().endsWith(".txt")) {
                Files.write(f.toPath(), "x".getBytes(StandardCharsets.UTF_8));
            } else {
                assertTrue(f.mkdir());
            }
        }
        // A fixed time well before the run, so any new stamp is later than it.
        long old = 1000000000000L;
        // Children are stamped before the folders that hold them, so each folder gets its old time
        // last.
        for (int i = all.length - 1; i >= 0; i--) {
            assertTrue(all[i].setLastModified(old));
        }
        File outside = tmp.newFile("outside.txt");
        assertTrue(outside.setLastModified(old));

        // The start time is cut to whole seconds because modification times may be kept only to
        // the second. For example, 5432 ms becomes 5000, so a stamp made in that same second still
        // passes the >= check.
        long start = System.currentTimeMillis() / 1000 * 1000;
        // The child JVM's classpath is only the location the compiled ModifyAll class was loaded
        // from.
        String classes = new File(ModifyAll.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes,
                ModifyAll.class.getName()).directory(tmp.getRoot()).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());
        assertTrue(out, out.contains("Succesfully Modified..!!!"));

        for (File f : all) {
            assertTrue(f + " stamped", f.lastModified() >= start);
        }
        // The file outside the named folder keeps its old time, so ModifyAll stamps only that
        // folder's contents.
        assertEquals(old, outside.lastModified());
    }
}
