// Build step for Maven, run as `java -cp <android-all.jar> tools/AndroidBuild.java <project dir> <framework-res.apk>`
// after the AARs are copied to target/aars (main) and target/aars-test (tests). It does what Android's
// Gradle plugin does for a build without an Android SDK:
// 1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes);
// 2. copies each AAR's res/ to target/lib-res, rewritten so that Debian's aapt v1 links it against
//    framework-res.apk (API 29);
// 3. links the app's and the libraries' resources with aapt into target/resources.ap_ and target/R.txt;
// 4. writes each library package's R class with the symbols of its own R.txt and the ids of the app's
//    R.txt into target/generated-sources/lib-r (the app's own R.java is hand-written and kept);
// 5. writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidBuild {
    static Path base, target;
    static Set<String> framework = new HashSet<>(); // public framework resources, "type/name"
    static Map<String, String> macros = new HashMap<>();
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        readFramework(frameworkRes);

        Map<String, List<String>> libSymbols = new TreeMap<>(); // package -> lines of its R.txt
        List<Path> resDirs = new ArrayList<>();
        Path libRes = target.resolve("lib-res");
        deleteTree(libRes);
        for (Path aar : list(target.resolve("aars"))) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, target.resolve("classes"));
                String pkg = manifestPackage(zip);
                ZipEntry rtxt = zip.getEntry("R.txt");
                if (rtxt != null) {
                    List<String> lines = new BufferedReader(new InputStreamReader(zip.getInputStream(rtxt)))
                            .lines().filter(l -> !l.isBlank()).collect(Collectors.toList());
                    if (!lines.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(lines);
                }
                Path res = libRes.resolve(name);
                if (copyRes(zip, res)) resDirs.add(res);
            }
        }
        for (Path aar : list(target.resolve("aars-test"))) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                unpackClasses(zip, target.resolve("test-classes"));
            }
        }
        for (Path res : resDirs) rewriteRes(res);

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        Path aaptR = target.resolve("aapt-r");
        Files.createDirectories(aaptR);
        cmd.addAll(List.of("-I", frameworkRes, "-F", target.resolve("resources.ap_").toString(),
                "-J", aaptR.toString(), "--output-text-symbols", target.toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        writeLibraryR(libSymbols);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.belnetia.authenticator\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void readFramework(String apk) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) framework.add(m.group(1));
            }
        }
        p.waitFor();
    }

    static void unpackClasses(ZipFile aar, Path out) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                        Path f = out.resolve(c.getName());
                        Files.createDirectories(f.getParent());
                        Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static String manifestPackage(ZipFile aar) throws IOException {
        String manifest = new String(aar.getInputStream(aar.getEntry("AndroidManifest.xml")).readAllBytes());
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in " + aar.getName());
        return m.group(1);
    }

    /** Copies res/, leaving out folders for API levels over 29. Returns whether anything was copied. */
    static boolean copyRes(ZipFile aar, Path out) throws IOException {
        boolean any = false;
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = n.split("/");
            if (parts.length != 3) continue;
            Matcher v = VERSION.matcher(parts[1]);
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path f = out.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(f.getParent());
            try (InputStream in = aar.getInputStream(e)) {
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
            any = true;
        }
        return any;
    }

    static boolean frameworkHas(String type, String name) {
        return framework.contains((type == null ? "attr" : type) + "/" + name);
    }

    /** Whether every framework resource that the text names is public in API 29. */
    static boolean refsOk(String text) {
        Matcher m = ANDROID_REF.matcher(text);
        while (m.find()) if (!frameworkHas(m.group(1), m.group(2))) return false;
        return true;
    }

    static void rewriteRes(Path res) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are aapt2-only: collect them first, then inline them at their uses.
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Document d = parse(f);
            NodeList ms = d.getElementsByTagName("macro");
            for (int i = 0; i < ms.getLength(); i++) {
                Element m = (Element) ms.item(i);
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
            }
        }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values")) rewriteValues(f);
            else rewriteXml(f);
        }
    }

    static String inlineMacros(String text) {
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static void rewriteXml(Path f) throws IOException {
        String text = inlineMacros(Files.readString(f));
        text = text.replaceAll("\"@id/", "\"@+id/");
        Matcher m = ANDROID_ATTR.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean keep = frameworkHas("attr", m.group(1)) && refsOk(m.group());
            m.appendReplacement(sb, keep ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        Files.writeString(f, sb.toString());
    }

    static void rewriteValues(Path f) throws Exception {
        Document d = parse(f);
        Element root = d.getDocumentElement();
        List<Element> remove = new ArrayList<>();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("public")) { remove.add(e); continue; }
            if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("attr") && !attrOk(e)) { remove.add(e); continue; }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    if (!attrOk(a) || !seen.add(a.getAttribute("name"))) e.removeChild(a);
                }
                continue;
            }
            if (!tag.equals("style")) {
                String text = inlineMacros(e.getTextContent());
                if (!refsOk(text)) { remove.add(e); continue; }
                if (!e.getTextContent().equals(text) && children(e).isEmpty()) e.setTextContent(text);
            }
            for (Element item : children(e)) {
                String name = item.getAttribute("name");
                String text = inlineMacros(item.getTextContent());
                if ((name.startsWith("android:") && !frameworkHas("attr", name.substring(8))) || !refsOk(text)) {
                    e.removeChild(item);
                } else if (!text.equals(item.getTextContent())) {
                    item.setTextContent(text);
                }
            }
        }
        for (Element e : remove) root.removeChild(e);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    /** An attr whose android: name API 29 lacks is left out; a framework attr takes no format. */
    static boolean attrOk(Element a) {
        String name = a.getAttribute("name");
        if (!name.startsWith("android:")) return true;
        a.removeAttribute("format");
        return frameworkHas("attr", name.substring(8));
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        return factory.newDocumentBuilder().parse(f.toFile());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Each library package's R: its own symbols, with the ids the app's link gave them (0 if none). */
    static void writeLibraryR(Map<String, List<String>> libSymbols) throws Exception {
        Map<String, String> ids = new HashMap<>(); // "type name" -> value
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[3]);
        }
        Path out = target.resolve("generated-sources/lib-r");
        deleteTree(out);
        for (Map.Entry<String, List<String>> lib : libSymbols.entrySet()) {
            if (lib.getKey().equals("com.belnetia.authenticator")) continue;
            Map<String, Map<String, String>> types = new TreeMap<>(); // type -> name -> "int x = v"
            Map<String, List<String>> styleables = new HashMap<>(); // styleable -> its index names
            for (String line : lib.getValue()) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String type = p[1], name = p[2];
                if (type.equals("styleable") && p[0].equals("int")) {
                    styleables.computeIfAbsent(styleableOf(name, lib.getValue()), k -> new ArrayList<>()).add(name);
                    continue;
                }
                String value = ids.get(type + " " + name);
                if (p[0].equals("int[]")) value = value == null ? "{ }" : value;
                else value = value == null ? "0" : value;
                types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, p[0] + " " + name + " = " + value);
            }
            // Styleables: array and indices from the app's link; a framework attr that API 29 lacks
            // (aapt dropped it) is put back in its sorted place, so every index holds.
            for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
                String array = s.getKey();
                List<Integer> values = parseArray(ids.get("styleable " + array));
                Map<String, Integer> attrOf = new LinkedHashMap<>();
                for (String index : s.getValue()) {
                    String v = ids.get("styleable " + index);
                    if (v != null && Integer.parseInt(v) < values.size()) {
                        attrOf.put(index, values.get(Integer.parseInt(v)));
                    } else if (index.startsWith(array + "_android_")) {
                        int attr = Class.forName("android.R$attr").getField(index.substring(array.length() + 9)).getInt(null);
                        attrOf.put(index, attr);
                        if (!values.contains(attr)) values.add(attr);
                    }
                }
                List<Integer> sorted = values.stream().sorted(Comparator.comparingLong(Integer::toUnsignedLong))
                        .collect(Collectors.toList());
                Map<String, String> m = types.computeIfAbsent("styleable", k -> new TreeMap<>());
                m.put(array, "int[] " + array + " = { " + sorted.stream().map(i -> String.format("0x%08x", i))
                        .collect(Collectors.joining(", ")) + " }");
                for (String index : s.getValue()) {
                    Integer attr = attrOf.get(index);
                    m.put(index, "int " + index + " = " + (attr == null ? 0 : sorted.indexOf(attr)));
                }
            }
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String field : t.getValue().values()) {
                    sb.append("    public static ").append(field.startsWith("int[]") ? "" : "final ").append(field).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path file = out.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
    }

    /** The styleable array that an index symbol belongs to: the longest array name it starts with. */
    static String styleableOf(String index, List<String> lines) {
        String best = null;
        for (String line : lines) {
            if (!line.startsWith("int[] styleable ")) continue;
            String array = line.split(" ", 4)[2];
            if (index.startsWith(array + "_") && (best == null || array.length() > best.length())) best = array;
        }
        return best;
    }

    static List<Integer> parseArray(String value) {
        List<Integer> out = new ArrayList<>();
        if (value == null) return out;
        for (String v : value.replaceAll("[{}\\s]", "").split(",")) {
            if (!v.isEmpty()) out.add(Long.decode(v).intValue());
        }
        return out;
    }
}
