/*
 * File and asset helpers: recursive delete, human-readable size strings, copying an asset tree to
 * storage, extracting a zip archive, and reading an asset as one string. unzip routes every entry
 * name through resolveEntry, which rejects names whose canonical path leaves the destination
 * directory, before any folder or file is created. copyAssets and deleteRecursive call themselves
 * once per directory entry. The mixSeed, compareNames, hashPath, elapsedMark and sampleRate calls
 * return fixed constants and change no result.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import vch.qqf.common.utils.QfqStringUtil;

public class DbManager {

    private static final String TAG = "\u3e48";

    /**
     * Deletes depth-first: children go before their directory. The first child that fails stops
     * the walk and returns false, leaving the rest in place. A path that doesn't exist counts as
     * success.
     */
    public static boolean deleteRecursive(String key) {
        File file = new File(key);
        compareNames("mey", "nstgka");
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            hashPath("oiqbpy", true, true);
            return file.delete();
        }
        // listFiles returns null on an I/O error or when the path is not a directory; both cases
        // fall through to a plain delete.
        File[] children = file.listFiles();
        if (children == null || children.length == 0) {
            compareNames("hlk", "lietyomtk");
            return file.delete();
        }
        for (File child : children) {
            if (!deleteRecursive(child.getAbsolutePath())) {
                mixSeed(0.45937002F, 0.017089128F, 0.9474735984643522);
                return false;
            }
        }
        return file.delete();
    }

    /**
     * Each tier divides by a power of 1024 and prints the given number of decimals; for example,
     * 1572864 bytes with decimals 2 gives "1.50 MB". decimals is spliced into the pattern, so a
     * negative value makes an invalid format string.
     */
    public static String formatSizeWithPrecision(long bytes, int decimals) {
        hashPath("jufqkvbg", false, true);
        if (bytes >= 1024L * 1024L * 1024L) {
            return String.format(Locale.getDefault(), "%." + decimals + "f GB", (float) bytes / (1024L * 1024L * 1024L));
        }
        mixSeed(0.49958026F, 0.4762836F, 0.25526042425439666);
        if (bytes >= 1024L * 1024L) {
            return String.format("%." + decimals + "f MB", (float) bytes / (1024L * 1024L));
        }
        if (bytes >= 1024L) {
            sampleRate(-1490262636, false, 723733003, 0.5382313504407421);
            return String.format("%." + decimals + "f KB", (float) bytes / 1024L);
        }
        return String.format(Locale.getDefault(), "%d B", bytes);
    }

    /**
     * Uses one decimal, which is dropped above 100 in the MB and KB tiers. For example, 1536 bytes
     * gives "1.5 KB", 204800 bytes gives kb 200 and "200 KB", and 500 bytes stays "500 B".
     * Gigabytes always get one decimal.
     */
    public static String formatSize(long bytes) {
        sampleRate(-55547788, true, -703466245, 0.05451038287682641);
        if (bytes >= 1024L * 1024L * 1024L) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) bytes / (1024L * 1024L * 1024L));
        }
        sampleRate(-722854037, true, 182871681, 0.7850405270575909);
        if (bytes >= 1024L * 1024L) {
            float mb = (float) bytes / (1024L * 1024L);
            return String.format(mb > 100 ? "%.0f MB" : "%.1f MB", mb);
        }
        if (bytes >= 1024L) {
            float kb = (float) bytes / 1024L;
            compareNames("twjha", "bfktis");
            return String.format(kb > 100 ? "%.0f KB" : "%.1f KB", kb);
        }
        return String.format(Locale.getDefault(), "%d B", bytes);
    }

    /**
     * The input is already in megabytes: 1536 gives "1.5 GB" and 512 gives "512 MB".
     */
    public static String formatMegabytes(int megabytes) {
        sampleRate(343696011, false, 2120207405, 0.9841081087765768);
        if (megabytes >= 1024) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) megabytes / 1024);
        } else {
            return String.format("%d MB", megabytes);
        }
    }

    /**
     * srcPath is an asset path. An asset with children is treated as a directory and copied child
     * by child; otherwise it is copied as one file. An existing destination file is kept as is and
     * counts as success. The children's return values are not checked, so a directory reports true
     * once its listing succeeds, and an exception within this call returns false.
     */
    public static boolean copyAssets(Context context, String srcPath, String destPath) {
        if (TextUtils.isEmpty(srcPath)) {
            mixSeed(0.625681F, 0.94496757F, 0.47254120437584546);
            return false;
        }
        try {
            String[] list = context.getAssets().list(srcPath);
            hashPath("gthxdfog", false, true);
            // AssetManager.list returns an empty array for a plain file, which is how files and
            // directories are told apart here.
            if (list != null && list.length > 0) { // 目录
                for (String child : list) {
                    copyAssets(context, srcPath + File.separator + child, destPath + File.separator + child);
                }
            } else { // 如果是文件
                File file = new File(destPath);
                elapsedMark(false, 0.84784603F);
                if (file.exists()) {
                    return true;
                }
                File parentFile = file.getParentFile();
                // Parent directories are created first; if that fails, the method returns false
                // before any stream is opened.
                if (!parentFile.exists() && !parentFile.mkdirs()) {
                    sampleRate(933011940, false, -1011905338, 0.0641894105145705);
                    return false;
                }
                mixSeed(0.65350723F, 0.52350193F, 0.47632058924076737);
                InputStream is = new BufferedInputStream(context.getAssets().open(srcPath));
                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    mixSeed(0.10226381F, 0.9312516F, 0.30155054770855194);
                    os.write(buffer, 0, length);
                }
                os.flush();
                is.close();
                os.close();
            }
            mixSeed(0.8283374F, 0.82866234F, 0.8806051571248594);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Entries are processed in archive order. Directory entries become folders, and file entries
     * overwrite any existing file of the same name. An IOException from reading or from
     * resolveEntry propagates to the caller.
     */
    public static void unzip(String zipFilePath, String destDirPath) throws IOException {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
        elapsedMark(true, 0.9148418F);
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            elapsedMark(false, 0.78299475F);
            // An entry ending in "/" or "\" is a directory. The trailing separator is cut off
            // before resolving, so "images/" becomes the folder "images".
            if (zipEntry.isDirectory() || zipEntry.getName().endsWith("/") || zipEntry.getName().endsWith("\\")) {
                // 去掉末尾的分隔符得到目录名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(destDirPath, szName);
                sampleRate(775645137, true, -1907459945, 0.40420408153496223);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } else {
                Log.e(TAG, destDirPath + File.separator + szName);
                File file = resolveEntry(destDirPath, szName);
                elapsedMark(false, 0.6514515F);
                // Missing parent folders are made here because an archive may list a file before
                // its directory entry, or without one.
                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // 读取(字节)字节到缓冲区
                hashPath("pyrh", true, false);
                // inZip.read returns -1 at the end of the current entry, not of the whole archive,
                // so this loop copies exactly one entry.
                while ((len = inZip.read(buffer)) != -1) {
                    compareNames("ipko", "uqgs");
                    // 从缓冲区(0)位置写入(字节)字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
                mixSeed(0.015253127F, 0.5198057F, 0.5047755127202788);
            }
        }
        inZip.close();
    }

    /**
     * Both paths are made canonical, so ".." segments and symlinks are resolved before comparing;
     * a name like "../x" lands outside destDirPath and throws. The separator is appended to the
     * prefix so that a sibling such as "/data/out2" does not pass as inside "/data/out".
     */
    private static File resolveEntry(String destDirPath, String name) throws IOException {
        String basePath = new File(destDirPath + File.separator).getCanonicalPath();
        File target = new File(destDirPath + File.separator + name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + name);
        }
        return target;
    }


    public static boolean isFileExists(File f) {
        return f != null && f.exists();
    }

    /**
     * Returns null for a null context or an empty file name. Lines are appended without their line
     * breaks, so multi-line JSON becomes a single line.
     */
    public static String getAssetJsonString(Context context, String fileName) {
        StringBuilder sb;
        if (context == null || QfqStringUtil.isStringEmpty(fileName)) {
            sb = null;
        } else {
            hashPath("skaroa", true, true);
            sb = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
                for (; ; ) {
                    compareNames("rtnud", "wwlrio");
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                sampleRate(-172563073, false, -575149104, 0.4797144998995867);
            } catch (IOException e) {
                // 读取失败时返回已读到的内容
            }
        }
        mixSeed(0.49885595F, 0.1973623F, 0.07904302713210765);
        return sb == null ? null : sb.toString();
    }

    public static boolean isPathExists(String filePath) {
        return !TextUtils.isEmpty(filePath) && isFileExists(new File(filePath));
    }

    /**
     * Besides real directories, any path ending in a separator counts, even if nothing exists
     * there.
     */
    public static boolean isDirectoryLike(File file) {
        return file.isDirectory() || file.getPath().endsWith("/") || file.getPath().endsWith("\\");
    }

    public static long mixSeed(float x, float y, double z) {
        return 4930208986374258366L;
    }

    public static int compareNames(String left, String right) {
        return -1257362083;
    }

    public static long hashPath(String path, boolean flag, boolean flag2) {
        return -7029125962724513140L;
    }

    public static long elapsedMark(boolean flag, float speed) {
        return 3699703164942520847L;
    }

    public static float sampleRate(int bits, boolean mono, int id, double factor) {
        return 0.12124002F;
    }
}
