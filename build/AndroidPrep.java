// Build step run by maven-antrun-plugin: Maven puts no AAR on a class path, so this unpacks each
// AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes), its
// res/ into target/aar-res, and runs Debian's aapt to make R for the app, the photo picker, the
// SDK and every library, plus target/resources.ap_ for Robolectric.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs as a plain main class that keeps no state between calls. It needs two arguments, the
 * project base directory and the build target directory, and throws on any I/O failure or a
 * non-zero aapt exit so the caller sees the failure.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        // Holds the file names of the main AARs, so an AAR found in both the main and test folders
        // is unpacked only once, into classes.
        Set<String> mainAars = new HashSet<>();
        List<String> resDirs = new ArrayList<>();
        // A sorted set of packages that aapt gets as --extra-packages. It starts with two fixed
        // packages, each main AAR whose manifest declares a package adds it, and duplicates
        // collapse.
        Set<String> packages = new TreeSet<>(List.of("com.brinoria.photoalbum", "com.qualerix.mobile.lib.xbase"));
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            // Strips only a trailing .aar, so lib-1.0.aar gets the resource folder
            // aar-res/lib-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = target.resolve("aar-res").resolve(name);
            String pkg = unpack(aar, target.resolve("classes"), res);
            if (pkg != null) packages.add(pkg);
            // Only a non-empty res/ folder goes to aapt, so an AAR with no resources adds no -S
            // argument.
            if (Files.isDirectory(res.resolve("res")) && list(res.resolve("res")).size() > 0) {
                resDirs.add(res.resolve("res").toString());
            }
        }
        // Test AARs get their jars in test-classes but no resources and no package, so they add
        // nothing to R.
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m makes aapt create package subfolders under -J, and --auto-add-overlay lets the
        // library -S folders add resources the app's own res/ lacks. The app res/ comes first,
        // then each library folder in sorted order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // -J receives the generated R sources and -F the packaged resources file. The extra
        // packages are joined with colons, e.g. a:b:c, so an R class is also made for each one.
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output to this process's console, and waitFor blocks until aapt
        // exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Returns the entries in sorted path order, so processing order and -S order stay the same
     * between runs; a missing or non-directory path gives an empty list rather than an error.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) { return s.sorted().toList(); }
    }

    /** Unpacks the AAR's jars into classes and its res/ into resDir; returns its package. */
    static String unpack(Path aar, Path classes, Path resDir) throws IOException {
        // Stays null when the AAR has no root AndroidManifest.xml or the regex finds no package
        // attribute.
        String pkg = null;
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                    // A regex on the raw text, not an XML parse: it takes the first package="..."
                    // in the file and allows spaces around the equals sign.
                    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzip(new ZipInputStream(zip.getInputStream(e)), classes);
                } else if (resDir != null && n.startsWith("res/") && !e.isDirectory()) {
                    // Keeps the res/ prefix, so entry res/values/values.xml lands at
                    // resDir/res/values/values.xml, the folder main checks afterwards.
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        return pkg;
    }

    static void unzip(ZipInputStream in, Path dir) throws IOException {
        // Walks the nested jar entry by entry; Files.copy reads only the current entry, because
        // the stream ends at each entry boundary.
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // Directories are created on demand below, and META-INF entries such as manifests and
            // signatures stay out of the classes folder.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = dir.resolve(e.getName()).normalize();
            // An entry name that resolves outside dir after normalizing, such as one containing
            // ../, is skipped.
            if (!out.startsWith(dir)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
