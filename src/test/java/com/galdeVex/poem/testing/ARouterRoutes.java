/*
 * Lists the class names of the top-level ARouter route tables found on the test classpath, for
 * ShadowLogisticsCenter to register one by one. classNames asks the class loader for every
 * classpath entry that holds the routes package directory, reads file names from folders and entry
 * names from jars, and add keeps only Root, Providers and Interceptors class files as fully
 * qualified names.
 */
package com.galdeVex.poem.testing;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

/** Names of the route tables ARouter's compiler generated (app + arouter-api's own), found on the classpath. */
public final class ARouterRoutes {
    public static final String PACKAGE = "com.alibaba.android.arouter.routes";
    private ARouterRoutes() {}

    public static Set<String> classNames() {
        String dir = PACKAGE.replace('.', '/');
        // A TreeSet keeps the names sorted and counts a class found in two classpath entries once.
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = ARouterRoutes.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // listFiles gives null when the path cannot be listed, and then that entry is
                    // skipped; only the directory's direct files are read.
                    File[] files = new File(url.toURI()).listFiles();
                    if (files != null) for (File f : files) add(names, f.getName());
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    // Jar entry names are full paths, so cutting the directory and its slash
                    // leaves the file name; the directory's own entry becomes an empty name, and
                    // deeper entries keep a slash, both of which add rejects.
                    jar.stream().filter(e -> e.getName().startsWith(dir + "/"))
                       .forEach(e -> add(names, e.getName().substring(dir.length() + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static void add(Set<String> names, String file) {
        // only top-level ARouter$$Root$$x / ARouter$$Providers$$x / ARouter$$Interceptors$$x (groups load lazily)
        if (file.endsWith(".class") && file.indexOf('/') < 0
                && (file.startsWith("ARouter$$Root$$") || file.startsWith("ARouter$$Providers$$")
                    || file.startsWith("ARouter$$Interceptors$$"))) {
            // Dropping the suffix turns ARouter$$Root$$x.class into
            // com.alibaba.android.arouter.routes.ARouter$$Root$$x.
            names.add(PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
