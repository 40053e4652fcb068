// Build helper run by Maven (exec-maven-plugin) before compiling: unpacks the AndroidX/Material AARs
// (classes into target/classes, test AARs into target/test-classes), links the app's and the AARs'
// resources with Debian's aapt into target/resources.ap_ and writes R.java for the app and each library.
// Usage: java AndroidBuild.java <basedir> <build dir> <framework-res.apk> <aar path list> <test aar path list>

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs aapt once over the app's res and every AAR's res, then builds each library's R.java from
 * aapt's symbol table, so library code sees the app's ids. Missing args[3] or args[4] count as no
 * AARs.
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = target.resolve("generated-sources/r");
        // aapt v1 takes -S folders in priority order, first match winning, so the app's res
        // overrides the AAR folders added later. --auto-add-overlay lets those folders add
        // resources the app lacks.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--no-crunch",
                "--auto-add-overlay", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[2], "-S", base.resolve("src/main/res").toString()));
        // Maps each library's manifest package to its R.txt in AAR order; a later AAR with the
        // same package replaces the earlier R.txt.
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (String aar : paths(args.length > 3 ? args[3] : "")) {
            Path dir = unpack(Paths.get(aar), target.resolve("aars"), classes);
            if (Files.isDirectory(dir.resolve("res"))) {
                // Patched in the unpacked copy under target/aars before aapt reads it; the .aar
                // file itself is never changed.
                patchResources(dir.resolve("res"));
                command.add("-S");
                command.add(dir.resolve("res").toString());
            }
            if (Files.exists(dir.resolve("R.txt"))) {
                libraries.put(packageOf(dir.resolve("AndroidManifest.xml")), dir.resolve("R.txt"));
            }
        }
        for (String aar : paths(args.length > 4 ? args[4] : "")) {
            unpack(Paths.get(aar), target.resolve("test-aars"), testClasses);
        }
        Files.createDirectories(gen);
        Path symbols = Files.createDirectories(target.resolve("aapt-symbols"));
        // The assets folder is created if missing, so -A always names an existing directory. aapt
        // writes R.txt into aapt-symbols.
        command.addAll(Arrays.asList("-A", Files.createDirectories(base.resolve("src/main/assets")).toString(),
                "--output-text-symbols", symbols.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Keys each symbol line by type and name: "int string app_name 0x7f0b0001" is stored under
        // "string app_name". The limit of 4 keeps "{ 0x7f030001, 0x7f030002 }" whole.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            ids.put(parts[1] + " " + parts[2], line);
        }
        String app = packageOf(base.resolve("src/main/AndroidManifest.xml"));
        // The app's package is skipped because aapt already wrote its R.java through -J, and
        // writeR would overwrite that file.
        for (Map.Entry<String, Path> library : libraries.entrySet()) {
            if (!library.getKey().equals(app)) {
                writeR(library.getKey(), library.getValue(), ids, gen);
            }
        }
    }

    /**
     * Splits a classpath-style list on the platform separator and keeps only .aar entries, so jars
     * are dropped and an empty string gives an empty list.
     */
    static List<String> paths(String list) {
        List<String> result = new ArrayList<>();
        for (String path : list.split(File.pathSeparator)) {
            if (path.endsWith(".aar")) {
                result.add(path);
            }
        }
        return result;
    }

    static Path unpack(Path aar, Path aars, Path classes) throws IOException {
        Path dir = aars.resolve(aar.getFileName().toString().replace(".aar", ""));
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(Files.newInputStream(aar), dir, name -> true);
            Files.createFile(dir.resolve(".done"));
        }
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                libs.forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                unzip(Files.newInputStream(jar), classes, name -> !name.startsWith("META-INF/"));
            }
        }
        return dir;
    }

    interface NameFilter {
        boolean accept(String name);
    }

    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            // Directory entries are skipped because each file's parent folders are created on
            // demand; Files.copy reads only the current entry's bytes from the ZipInputStream.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory() || !filter.accept(entry.getName())) {
                    continue;
                }
                Path out = dir.resolve(entry.getName());
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the few AAR resource forms that aapt v1 rejects. */
    static void patchResources(Path res) throws IOException {
        List<Path> files = new ArrayList<>();
        try (java.util.stream.Stream<Path> walk = Files.walk(res)) {
            walk.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path file : files) {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            String patched;
            // In folders such as values or values-v21, a self-closing <id name="x"/> becomes an id
            // item. A redeclared android: attr loses its format, but only in the two attribute
            // orders matched.
            if (file.getParent().getFileName().toString().startsWith("values")) {
                patched = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]+\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>")
                        .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]+\"\\s*/>", "<attr name=\"$1\"/>");
            } else {
                // Elsewhere, as in layouts, "@id/title" becomes "@+id/title", so an id referenced
                // before it is declared is created. A rerun finds nothing left to change.
                patched = text.replace("\"@id/", "\"@+id/");
            }
            if (!patched.equals(text)) {
                Files.write(file, patched.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Returns the first package="..." value in the file's text, for example com.example.lib, or an
     * empty string when none is found.
     */
    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : "";
    }

    /** Writes a library's R with the ids that aapt gave the same names in the app. */
    static void writeR(String pkg, Path rTxt, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            // Lines with fewer than four parts are skipped, and names missing from the app's table
            // are dropped, so the library R holds only linked ids.
            if (parts.length < 4) {
                continue;
            }
            String linked = ids.get(parts[1] + " " + parts[2]);
            if (linked == null) {
                continue;
            }
            // Type and value come from the app's line: attr colorPrimary finds "int attr
            // colorPrimary 0x7f030012" and gives "public static final int colorPrimary =
            // 0x7f030012;".
            String[] value = linked.split(" ", 4);
            String field = value[0].equals("int[]")
                    ? "public static final int[] " + value[2] + " = " + value[3] + ";"
                    : "public static final int " + value[2] + " = " + value[3] + ";";
            types.computeIfAbsent(parts[1], t -> new StringBuilder()).append("    ").append(field).append('\n');
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
            java.append("  public static final class ").append(type.getKey()).append(" {\n")
                    .append(type.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, java.toString().getBytes(StandardCharsets.UTF_8));
    }
}
