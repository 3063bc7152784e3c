/*
 * Checks that DbManager.deleteRecursive empties a nested folder and then deletes the folder
 * itself.
 */
package app.util3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class DbManagerTest {

    /**
     * TemporaryFolder creates a fresh folder for each test and removes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void deleteRecursiveRemovesAFilledFolderItself() throws Exception {
        File dir = temp.newFolder("d");
        new File(dir, "a.txt").createNewFile();
        new File(dir, "sub").mkdir();
        // A file one level down means the nested folder must be emptied before it can be removed.
        new File(dir, "sub/b.txt").createNewFile();

        assertTrue(DbManager.deleteRecursive(dir.getPath()));
        assertFalse(dir.exists());
    }
}
