/*
 * Static helpers for file-system work: recursive deletion, creating a file together with its
 * parent directories, appending text, and existence checks. appendText builds on createFile, and
 * deletePath builds on deleteRecursively. Failures are printed and turned into null or false
 * rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtils2
{

    /**
     * 递归删除文件/文件夹
     */
    public static void deleteRecursively(File root)
    {
        if (root.isFile())
        {
            root.delete();
            return;
        }
        else if (root.isDirectory())
        {
            File[] children = root.listFiles();
            // listFiles returns null when the directory cannot be read; such a directory, like an
            // empty one, is deleted directly.
            if (children == null || children.length == 0)
            {
                root.delete();
                return;
            }
            for (File file : children)
                deleteRecursively(file);

            // The directory is deleted last, because a directory delete only succeeds once its
            // children are gone.
            root.delete();
        }
    }

    /**
     * 创建文件
     */
    public static File createFile(String path)
    {
        if (path == null || path.isEmpty())
            return null;
        try
        {
            File file = new File(path);

            // If the parent path exists as a plain file, it is removed so that mkdirs can create
            // the directory chain. A bare name with no parent throws NullPointerException here,
            // which the catch turns into a null result.
            if (!file.getParentFile().isDirectory())
            {
                file.getParentFile().delete();
                file.getParentFile().mkdirs();
            }

            if (!file.isFile())
            {
                file.delete();
                file.createNewFile();
            }
            return file;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean appendText(String path, String text)
    {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(text))
            return false;

        File file = createFile(path);
        BufferedWriter writer = null;

        try
        {
            // The true flag opens the stream in append mode, so existing content is kept and the
            // text is added after it.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            writer.write(text);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * 文件删除
     */
    public static void deletePath(String path)
    {
        if (StringUtils.isEmpty(path))
            return;
        try
        {
            File file = new File(path);
            if (file.exists())
                FileUtils2.deleteRecursively(file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean fileExists(String path)
    {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }


}
