// Build step run by Maven in generate-sources (see pom.xml), as a single-file Java program:
//   java build/Prepare.java BASEDIR TARGET FRAMEWORK_RES_APK EXCLUDE_PATTERNS HELD_OUT_FILE|none
// 1. Unpacks each AAR's classes.jar and libs/*.jar (target/aars/main -> target/classes,
//    target/aars/test -> target/test-classes) and copies its res/ for aapt.
// 2. Copies src/main/java into target/src-filtered, leaving out the comma-separated glob patterns and those of the
//    held-out file (one a line, # for comments), and adds
//    stubs/java (stand-ins for libraries that no registry serves).
// 3. Runs Debian's aapt over src/main/res and the AARs' res (and their assets under the app's): the app's R (inner classes non-final), a small R per
//    library package whose inner classes extend the app's, and target/resources.ap_ for Robolectric.
// 4. Writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Package whose R aapt writes into r-gen and which is copied to src-filtered; it is kept out
     * of the library package map and written to the test config as the custom package.
     */
    static final String APP_PACKAGE = "com.pelbetro.store";
    /**
     * Library names, as unpackAars derives them from AAR file names, whose res directories go to
     * aapt first and in this order; every other library follows alphabetically.
     */
    static final List<String> RES_FIRST = List.of("material", "appcompat", "appcompat-resources", "core");

    public static void main(String[] args) throws Exception {
        // Arguments are positional: base directory, target directory, framework resource APK, then
        // the optional exclude list and held-out file.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        // With no fourth argument the list starts empty; " a , ,b" gives [a, b], since each piece
        // is trimmed and blanks dropped.
        List<String> excludes = Arrays.stream(args.length > 3 ? args[3].split(",") : new String[0])
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        // A missing fifth argument or "none" leaves only the command-line patterns; otherwise each
        // non-blank line not starting with # is one more glob.
        if (args.length > 4 && !args[4].equals("none")) {
            Files.readAllLines(Paths.get(args[4])).stream().map(String::trim)
                    .filter(s -> !s.isEmpty() && !s.startsWith("#")).forEach(excludes::add);
        }

        Path aarRes = target.resolve("aar-res");
        // Filled by the main pass with manifest package to library name; the TreeMap makes the
        // library R files come out in package order.
        Map<String, String> packages = new TreeMap<>();
        unpackAars(target.resolve("aars/main"), target.resolve("classes"), aarRes, packages);
        // Test AARs give classes only: with null resOut no res, assets or manifest is read, so the
        // null map is never touched.
        unpackAars(target.resolve("aars/test"), target.resolve("test-classes"), null, null);

        Path src = target.resolve("src-filtered");
        // Cleared first so a file newly matched by a pattern, or deleted from src/main/java, does
        // not linger from an earlier run.
        deleteTree(src);
        copySources(base.resolve("src/main/java"), src, excludes);
        // Stubs are copied second with REPLACE_EXISTING, so a stub at the same relative path
        // replaces the app's file; the exclude patterns apply to them too.
        if (Files.isDirectory(base.resolve("stubs/java"))) copySources(base.resolve("stubs/java"), src, excludes);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Without a manifest aapt is not run, so no R classes, resources.ap_ or test config are
        // written.
        if (Files.exists(manifest)) {
            runAapt(base, target, frameworkRes, manifest, aarRes, packages, src);
        }
    }

    static void unpackAars(Path aarDir, Path classes, Path resOut, Map<String, String> packages) throws IOException {
        if (!Files.isDirectory(aarDir)) return;
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar"))
                    .filter(p -> resOut != null || !Files.exists(aarDir.resolveSibling("main").resolve(p.getFileName())))
                    .sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Strips a trailing version and optional qualifier: core-2.1-beta1.aar gives core, the
            // directory name under aar-res and the name RES_FIRST is matched against.
            String name = aar.getFileName().toString().replaceAll("-[0-9][^-]*(-[a-z0-9]+)?\\.aar$", "");
            // A marker per AAR in the classes directory records that its jars were unpacked; later
            // runs skip the jars but still read manifest, assets and res.
            Path marker = classes.resolve(".aar-" + aar.getFileName());
            boolean unpacked = Files.exists(marker);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (!unpacked && !e.isDirectory() && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classes); }
                    }
                    if (resOut != null && n.equals("AndroidManifest.xml")) {
                        String text = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                        // First package attribute in the library manifest; the app's own package
                        // is skipped because its R is generated directly.
                        if (m.find() && !m.group(1).equals(APP_PACKAGE)) packages.put(m.group(1), name);
                    }
                    if (resOut != null && n.startsWith("assets/") && !e.isDirectory()) {
                        // resOut is target/aar-res, so assets land in target/assets, shared by all
                        // AARs; a later AAR in sorted order overwrites an earlier one's file at
                        // the same path.
                        Path out = resOut.resolveSibling("assets").resolve(n.substring("assets/".length()));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                    if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                        Path out = resOut.resolve(name).resolve(n);
                        // Res files extracted by an earlier run are left as they are and not
                        // rewritten again.
                        if (Files.exists(out)) continue;
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = rewriteRes(n, new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                    }
                }
            }
            if (!unpacked) Files.createFile(marker);
        }
    }

    // aapt v1 refuses three forms that newer library resources use; these rewrites keep their meaning.
    static String rewriteRes(String name, String xml) {
        if (name.startsWith("res/values")) {
            // Turns <id name="x"/> into the equivalent <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from attr elements naming android: attributes, whether format comes
            // after or before name.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]+\"", "$1")
                    .replaceAll("<attr format=\"[^\"]+\" (name=\"android:)", "<attr $1");
        } else {
            // Outside values, each "@id/ reference becomes "@+id/, so the id is created where it
            // is used.
            xml = xml.replace("=\"@id/", "=\"@+id/");
        }
        return xml;
    }

    static void unzipClasses(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Kotlin finds top-level functions (fragment-ktx's commit {}...) through META-INF/*.kotlin_module.
            if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
            Path out = classes.resolve(e.getName()).normalize();
            // Entries whose normalized path leaves the classes directory, such as ../x.class, are
            // skipped.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            // Copies only the current entry's bytes; getNextEntry then moves on.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copySources(Path from, Path to, List<String> excludes) throws IOException {
        List<PathMatcher> matchers = excludes.stream()
                .map(p -> FileSystems.getDefault().getPathMatcher("glob:" + p)).collect(Collectors.toList());
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = from.relativize(p);
                if (matchers.stream().anyMatch(m -> m.matches(rel))) continue;
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void runAapt(Path base, Path target, String frameworkRes, Path manifest, Path aarRes,
                        Map<String, String> packages, Path src) throws Exception {
        Path gen = target.resolve("r-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // The AARs' assets (threetenabp's time-zone data...) with the app's own over them.
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            copySources(base.resolve("src/main/assets"), assets, List.of());
        }
        Path apk = target.resolve("resources.ap_");
        // -m makes aapt write R.java under package directories in gen, -F writes the packaged
        // resources, and --auto-add-overlay lets a library res add resources the app's lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(),
                "-F", apk.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        List<String> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarRes)) {
            s.filter(p -> Files.isDirectory(p.resolve("res"))).map(p -> p.getFileName().toString()).forEach(libs::add);
        }
        // Example: core, foo, material, bar sort to material, core, bar, foo: RES_FIRST members by
        // index, then the rest alphabetically.
        libs.sort(Comparator.comparingInt((String l) -> RES_FIRST.contains(l) ? RES_FIRST.indexOf(l) : RES_FIRST.size())
                .thenComparing(Comparator.naturalOrder()));
        for (String l : libs) cmd.addAll(List.of("-S", aarRes.resolve(l).resolve("res").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit stops the build before any R is copied.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Inner classes are made non-final so each library R below can extend them.
        String r = new String(Files.readAllBytes(appR), "UTF-8").replace("public static final class ", "public static class ");
        Path outR = src.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        Files.createDirectories(outR.getParent());
        Files.write(outR, r.getBytes("UTF-8"));
        List<String> inner = new ArrayList<>();
        // Collects the inner class names, such as id or layout, from the rewritten text, which is
        // why the pattern has no final.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : packages.keySet()) {
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each library inner class is empty and extends the app's, so a library reference like
            // pkg.R.string.x resolves to the app's static field.
            for (String c : inner) b.append("    public static class ").append(c).append(" extends ")
                    .append(APP_PACKAGE).append(".R.").append(c).append(" {}\n");
            b.append("}\n");
            Path out = src.resolve(pkg.replace('.', '/')).resolve("R.java");
            // An R already in src-filtered, from sources or stubs, is not overwritten.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.write(out, b.toString().getBytes("UTF-8"));
        }

        // Placed in test-classes so it is on the test classpath; the paths are absolute so they
        // hold from any working directory.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n").getBytes("UTF-8"));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is empty when
            // deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
