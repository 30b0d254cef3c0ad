// Adapter over zip4j: a zip archive (net.lingala.zip4j.ZipFile).
package d.a.a.a;

import java.io.File;

import d.a.a.c.a_2;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class b_2 {
    private final ZipFile zipFile;

    // zip4j refuses a null file with an IllegalArgumentException; it becomes a_2 like its other errors.
    public b_2(File file) throws a_2 {
        try {
            zipFile = new ZipFile(file);
        } catch (IllegalArgumentException e) {
            throw new a_2(e);
        }
    }

    // Is the archive encrypted?
    public boolean a() throws a_2 {
        try {
            return zipFile.isEncrypted();
        } catch (ZipException e) {
            throw new a_2(e);
        }
    }

    // Set the password.
    public void b(String password) {
        zipFile.setPassword(password.toCharArray());
    }

    // Extract everything into a folder.
    public void a(String destFolder) throws a_2 {
        try {
            zipFile.extractAll(destFolder);
        } catch (ZipException e) {
            throw new a_2(e);
        }
    }
}
