// Android resource step of the Maven build (no Android SDK). Run from the project dir as
//   java -Dandroid.all.jar=<android-all jar> tools/AndroidResources.java
// 1. unpacks target/aars/*.aar (from dependency:copy-dependencies) and puts their classes.jar + libs/*.jar into target/classes;
// 2. copies each AAR's res/ to target/aar-res/<name>, rewritten so Debian's aapt v1 accepts it;
// 3. copies src/main/res to target/res-app the same way (plus res/navigation, which aapt v1 does not know);
// 4. builds target/framework-extra/framework-extra.apk with the API 30+ framework symbols that framework-res.apk (API 29) lacks;
// 5. runs aapt: app R.java in target/generated-sources/aapt, target/R.txt, target/resources.ap_;
// 6. writes each library's R.java from its R.txt with the app's values, and copies the manifest to target/.
// Per-AAR work is cached by stamp files: after editing this tool, run `mvn clean`.

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All work runs from main in one pass. The static fields are final, so no mutable state is shared
 * beyond the files under target/, where stamp files let reruns skip unpacking AARs and rebuilding
 * the framework apk.
 */
public class AndroidResources {
    /**
     * These paths are relative, so the tool must be run from the project directory.
     */
    static final Path TARGET = Paths.get("target"), CLASSES = TARGET.resolve("classes");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml"), APP_RES = Paths.get("src/main/res"),
            APP_ASSETS = Paths.get("src/main/assets");
    /**
     * Framework resources for API 29, passed to aapt with -I; frameworkExtra supplies the newer
     * symbols it lacks.
     */
    static final Path FRAMEWORK_RES = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    /**
     * AAPT_NS finds inline aapt:attr elements for extraction; XMLNS_NS identifies the namespace
     * declaration attributes copied into extracted files.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt", XMLNS_NS = "http://www.w3.org/2000/xmlns/";

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // Both tools are checked before any work, so a missing package fails early with the
        // install hint.
        String aapt = findOnPath("aapt");
        if (aapt == null || !Files.isRegularFile(FRAMEWORK_RES))
            fail("needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res");
        if (!Files.isRegularFile(MANIFEST)) fail("missing " + MANIFEST);
        // The app's package is used in step 6 so that no library R class is written over the R
        // class aapt generates for the app.
        String appPackage = manifestPackage(Files.readString(MANIFEST));

        // 1 + 2: libraries
        List<Path> aars = list(TARGET.resolve("aars")).stream().filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        // Both lists follow the sorted AAR order, which becomes the order of the -S and -A flags
        // given to aapt.
        List<Path> libRes = new ArrayList<>(), libAssets = new ArrayList<>();
        // TreeMap keeps packages sorted; the LinkedHashSet keeps R.txt order and merges duplicates
        // when two AARs share a package.
        Map<String, Set<String>> libSymbols = new TreeMap<>(); // package -> "type name" from the AARs' R.txt
        // Macros are collected lazily, and only when some AAR still needs unpacking; collectMacros
        // scans every AAR, so a macro defined in any library resolves in all others.
        Map<String, String> macros = null;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // The stamp is written last, so an interrupted unpack leaves no stamp and the
            // directory is wiped and redone on the next run.
            Path dir = TARGET.resolve("aar").resolve(name), stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                unzip(aar, dir);
                // Library classes are merged straight into target/classes; a later jar's entry
                // overwrites an earlier one with the same path.
                for (Path jar : jarsOf(dir)) unzip(jar, CLASSES);
                if (macros == null) macros = collectMacros(aars);
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) fixRes(res, TARGET.resolve("aar-res").resolve(name), macros);
                Files.writeString(stamp, "");
            }
            // This is checked on every run, not only when unpacking, so cached AARs still
            // contribute their rewritten res and assets.
            if (Files.isDirectory(TARGET.resolve("aar-res").resolve(name))) libRes.add(TARGET.resolve("aar-res").resolve(name));
            if (Files.isDirectory(dir.resolve("assets"))) libAssets.add(dir.resolve("assets"));
            Path rtxt = dir.resolve("R.txt"), man = dir.resolve("AndroidManifest.xml");
            // A library with an empty R.txt or no manifest gets no R class.
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0 && Files.isRegularFile(man)) {
                Set<String> syms = libSymbols.computeIfAbsent(manifestPackage(Files.readString(man)), k -> new LinkedHashSet<>());
                for (String line : Files.readAllLines(rtxt)) {
                    // R.txt lines read 'javaType type name value'; the limit of 4 keeps a value
                    // such as '{ 0x1, 0x2 }' in one field, and only 'type name' is kept because
                    // values come from the app's table.
                    String[] f = line.split(" ", 4);
                    if (f.length >= 3) syms.add(f[1] + " " + f[2]);
                }
            }
        }

        // 3: app resources, always rebuilt
        Path appRes = TARGET.resolve("res-app");
        // Unlike the AAR output, app resources carry no stamp, so they are wiped and rewritten
        // every run and deleted files do not linger.
        deleteTree(appRes);
        // The values directory is created even when src/main/res is absent, so the -S directory
        // handed to aapt always exists.
        Files.createDirectories(appRes.resolve("values"));
        // App macros come only from the app's own values files.
        if (Files.isDirectory(APP_RES)) fixRes(APP_RES, appRes, collectMacrosIn(APP_RES, new HashMap<>()));

        // 4: API 30+ framework symbols
        Path extra = frameworkExtra(aapt);

        // 5: aapt
        Path gen = TARGET.resolve("generated-sources/aapt");
        // Clearing the generated sources keeps R classes of libraries dropped from the build from
        // surviving.
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt lets the first match win among -S directories, so the app's resources come before
        // every library's; --auto-add-overlay lets the library directories add resources the app
        // lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST.toString(),
                "-I", extra.toString(), "-I", FRAMEWORK_RES.toString(), "-S", appRes.toString()));
        for (Path r : libRes) Collections.addAll(cmd, "-S", r.toString());
        if (Files.isDirectory(APP_ASSETS)) Collections.addAll(cmd, "-A", APP_ASSETS.toString());
        for (Path a : libAssets) Collections.addAll(cmd, "-A", a.toString());
        // --output-text-symbols writes target/R.txt, which step 6 reads for the final ids.
        Collections.addAll(cmd, "-J", gen.toString(), "-F", TARGET.resolve("resources.ap_").toString(),
                "--output-text-symbols", TARGET.toString());
        // The full command is printed on failure so it can be rerun by hand.
        if (run(cmd) != 0) fail("aapt failed (command: " + String.join(" ", cmd) + ")");

        // 6: library R classes, manifest
        Map<String, String[]> table = new HashMap<>(); // "type name" -> {javaType, value}
        // Only lines with all four fields enter the table, keyed 'type name' like libSymbols, so a
        // library symbol gets the app's javaType and value.
        for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) table.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        // Counts library symbols absent from the app's R.txt; they are left out of the library R
        // class instead of failing the build.
        int skipped = 0;
        for (var e : libSymbols.entrySet()) {
            if (e.getKey().equals(appPackage)) continue;
            skipped += writeLibraryR(gen, e.getKey(), e.getValue(), table);
        }
        // REPLACE_EXISTING keeps a rerun from failing on the copy left by the previous run.
        Files.copy(MANIFEST, TARGET.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);
        System.out.printf("[android-resources] %d AARs, %d library R classes (%d stale symbols skipped), %.1f s%n",
                aars.size(), libSymbols.size(), skipped, (System.currentTimeMillis() - t0) / 1000.0);
    }

    // ---- resource rewriting for aapt v1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    /**
     * A reference name may contain dots and underscores; replaceMacros leaves an unknown name as
     * written.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * The lookahead keeps <id from matching longer tags such as <identifier; together with ID_END
     * the two rewrite <id .../> and <id>...</id> into the <item type="id"> form.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])"), ID_END = Pattern.compile("</id\\s*>");
    /**
     * ATTR_TAG matches one opening attr tag; FORMAT removes a format attribute together with its
     * leading whitespace.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * The value must end in % or %p, e.g. <dimen name="x">50%p</dimen>; fixValues turns such a
     * dimen into a fraction item.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");

    /** Copies a res dir to out, applying every rewrite that aapt v1 needs. */
    static void fixRes(Path res, Path out, Map<String, String> macros) throws Exception {
        // Only subdirectories are processed; loose files directly in res are ignored.
        for (Path typeDir : list(res)) {
            if (!Files.isDirectory(typeDir)) continue;
            String type = typeDir.getFileName().toString();
            // Navigation directories keep their qualifier but become xml directories:
            // navigation-v21 gives xml-v21.
            boolean nav = type.equals("navigation") || type.startsWith("navigation-");
            String outType = nav ? "xml" + type.substring("navigation".length()) : type;
            // Collects one values item per navigation file, so @navigation/name still resolves to
            // the renamed xml resource.
            StringBuilder aliases = new StringBuilder();
            for (Path f : list(typeDir)) {
                String file = f.getFileName().toString();
                // Non-XML files such as images are copied unchanged.
                if (!file.endsWith(".xml")) {
                    Files.createDirectories(out.resolve(outType));
                    Files.copy(f, out.resolve(outType).resolve(file), StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                // Outside values files, each "@id/ reference becomes "@+id/, so aapt v1 declares
                // the id wherever it is first used.
                if (type.startsWith("values")) xml = fixValues(xml);
                else xml = xml.replace("\"@id/", "\"@+id/");
                // fixValues has already removed the macro definitions; here the references in
                // every XML file are replaced.
                xml = replaceMacros(xml, macros);
                if (nav) {
                    // Example: navigation/main.xml becomes xml/navigation_main.xml, plus an item
                    // of type navigation named main that points at @xml/navigation_main.
                    String base = file.substring(0, file.length() - 4);
                    file = "navigation_" + file;
                    aliases.append("  <item type=\"navigation\" name=\"").append(base).append("\">@xml/navigation_")
                            .append(base).append("</item>\n");
                }
                Path target = out.resolve(outType).resolve(file);
                Files.createDirectories(target.getParent());
                // Files with inline aapt:attr blocks are split by writeInlineAttrs; the qualifier
                // is stripped, so drawable-v24 yields references of type drawable.
                if (xml.contains(AAPT_NS)) writeInlineAttrs(xml, target, outType.replaceAll("-.*", ""));
                else Files.writeString(target, xml, StandardCharsets.UTF_8);
            }
            if (aliases.length() > 0) {
                // The aliases go to the values directory with the same qualifier, e.g. values-v21
                // for navigation-v21.
                Path v = out.resolve("values" + type.substring("navigation".length())).resolve("navigation_aliases.xml");
                Files.createDirectories(v.getParent());
                Files.writeString(v, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + aliases + "</resources>\n");
            }
        }
    }

    static String fixValues(String xml) {
        // Macro definitions are dropped first; their text was already collected, for
        // replaceMacros, before fixRes ran.
        xml = MACRO.matcher(xml).replaceAll("");
        // Example: <id name="a"/> becomes <item type="id" name="a"/>.
        xml = ID_END.matcher(ID_TAG.matcher(xml).replaceAll("<item type=\"id\"")).replaceAll("</item>");
        // <attr name="android:x" format="..."/> inside declare-styleable: a reference, must not redefine the format
        xml = replaceAll(ATTR_TAG, xml, m -> m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group());
        // Example: <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
        // name="w">50%</item>.
        return FRACTION_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
    }

    static String replaceMacros(String xml, Map<String, String> macros) {
        // The early return skips the regex for files with no macro reference.
        if (!xml.contains("@macro/")) return xml;
        return replaceAll(MACRO_REF, xml, m -> macros.getOrDefault(m.group(1), m.group()));
    }

    /**
     * Reads the AAR zips, not the unpacked directories, because AARs later in the list may not be
     * unpacked yet when the first stale one needs the macros.
     */
    static Map<String, String> collectMacros(List<Path> aars) throws IOException {
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                // Only XML files directly inside a values directory, with any qualifier, are
                // scanned; a later definition replaces an earlier one of the same name.
                for (ZipEntry e : Collections.list(z.entries()))
                    if (e.getName().matches("res/values[^/]*/[^/]+\\.xml"))
                        collectMacrosFrom(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), macros);
            }
        }
        return macros;
    }

    /**
     * The same scan over an unpacked res directory; it fills the given map and returns it.
     */
    static Map<String, String> collectMacrosIn(Path res, Map<String, String> macros) throws IOException {
        for (Path d : list(res))
            if (d.getFileName().toString().startsWith("values"))
                for (Path f : list(d)) if (f.toString().endsWith(".xml")) collectMacrosFrom(Files.readString(f), macros);
        return macros;
    }

    static void collectMacrosFrom(String xml, Map<String, String> macros) {
        // The contains check avoids running the DOTALL regex on files without macros.
        if (!xml.contains("<macro")) return;
        Matcher m = MACRO.matcher(xml);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    /** Moves each inline {@code <aapt:attr name="ns:attr">child</aapt:attr>} to its own file {@code <name>__N.xml}, as aapt2 does. */
    static void writeInlineAttrs(String xml, Path target, String resType) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets aapt:attr elements be found by namespace URI, whatever prefix
        // the file uses.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        String base = target.getFileName().toString().replaceAll("\\.xml$", "");
        // A one-element array lets the recursive calls share one counter, so nested extractions
        // get distinct names: icon__0, icon__1 and so on.
        int[] counter = {0};
        extractInline(doc, doc.getDocumentElement(), target.getParent(), base, resType, counter);
        // The outer file is written last, after every inline block has been replaced by a
        // reference.
        writeXml(doc, target);
    }

    static void extractInline(Document doc, Element root, Path dir, String base, String resType, int[] counter) throws Exception {
        // The list is live, so removing the first element shrinks it; the loop ends when no
        // aapt:attr remains below root.
        NodeList inline = root.getElementsByTagNameNS(AAPT_NS, "attr");
        while (inline.getLength() > 0) {
            Element attr = (Element) inline.item(0);
            Element parent = (Element) attr.getParentNode(), child = null;
            // Only the first element child becomes the new file; text and comments around it are
            // dropped.
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element el) { child = el; break; }
            parent.removeChild(attr);
            // An aapt:attr with no element child is removed without setting any attribute.
            if (child == null) continue;
            // The number is taken before recursing, so an outer block gets a lower number than the
            // blocks nested in it.
            String fileName = base + "__" + counter[0]++;
            Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) sub.importNode(child, true);
            sub.appendChild(copy);
            // Declarations are copied from the outer document's root so prefixes inside the copy
            // still resolve; a prefix the copy declares itself is not overwritten.
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes(); // keep the namespace declarations
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr a = (Attr) rootAttrs.item(i);
                if (XMLNS_NS.equals(a.getNamespaceURI()) && !copy.hasAttribute(a.getName()))
                    copy.setAttributeNS(XMLNS_NS, a.getName(), a.getValue());
            }
            // Inline blocks nested in the copied child become further files in the same directory.
            extractInline(sub, copy, dir, base, resType, counter);
            writeXml(sub, dir.resolve(fileName + ".xml"));
            // Example: android:drawable gives the prefix android, resolved on the parent so the
            // new attribute lands in that namespace; an unprefixed name gets no namespace.
            String name = attr.getAttribute("name"), prefix = name.contains(":") ? name.substring(0, name.indexOf(':')) : null;
            String ns = prefix == null ? null : parent.lookupNamespaceURI(prefix);
            parent.setAttributeNS(ns, name, "@" + resType + "/" + fileName);
        }
    }

    static void writeXml(Document doc, Path file) throws Exception {
        // An identity transform serializes the DOM as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(file)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }

    // ---- framework symbols newer than Debian's framework-res.apk (API 29) ----

    static Path frameworkExtra(String aapt) throws Exception {
        String jar = System.getProperty("android.all.jar");
        if (jar == null || !Files.isRegularFile(Paths.get(jar))) fail("-Dandroid.all.jar=<android-all jar> is required");
        Path dir = TARGET.resolve("framework-extra"), apk = dir.resolve("framework-extra.apk"), stamp = dir.resolve(".built");
        // The stamp holds the android-all jar path, so the apk is rebuilt only when another jar is
        // given or target/ is cleaned.
        if (Files.exists(stamp) && Files.readString(stamp).equals(jar)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Set<String> known = new HashSet<>();
        // The dump lists every resource already in framework-res.apk as type/name; output is read
        // to the end before waitFor so a full pipe cannot stall aapt.
        Process dump = new ProcessBuilder(aapt, "dump", "resources", FRAMEWORK_RES.toString()).redirectErrorStream(true).start();
        Pattern entry = Pattern.compile("resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = entry.matcher(line);
                if (m.find()) known.add(m.group(1));
            }
        }
        dump.waitFor();
        StringBuilder pub = new StringBuilder(), defs = new StringBuilder();
        int count = 0;
        // The null parent keeps the application classpath out, so android.R is loaded from the
        // given jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(jar).toUri().toURL()}, null)) {
            for (Class<?> c : cl.loadClass("android.R").getClasses()) {
                String type = c.getSimpleName();
                // styleable holds int arrays and index ints rather than resource ids.
                if (type.equals("styleable")) continue;
                Map<String, Integer> fields = new TreeMap<>();
                for (Field f : c.getFields())
                    if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) fields.put(f.getName(), f.getInt(null));
                // Takes the type byte (bits 16-23) most fields share, e.g. (0x01010000 >> 16) &
                // 0xff = 0x01; a class with no fields gives -1, which matches nothing.
                int usual = fields.values().stream().collect(Collectors.groupingBy(v -> (v >> 16) & 0xff, Collectors.counting()))
                        .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (var f : fields.entrySet()) {
                    // Symbols already in framework-res.apk are skipped, as are ids whose type byte
                    // differs from the usual one.
                    if (known.contains(type + "/" + f.getKey()) || ((f.getValue() >> 16) & 0xff) != usual) continue;
                    String def = stubDefinition(type, f.getKey());
                    // Types that stubDefinition cannot describe are left out of both files.
                    if (def == null) continue;
                    // public.xml pins each definition to the exact id from android-all, so
                    // references to it compile to the newer platform's values.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getKey(), f.getValue()));
                    defs.append("  ").append(def).append('\n');
                    count++;
                }
            }
        }
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + "</resources>\n");
        // The package name android lets the definitions be referenced with the android: prefix.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x builds a non-application package, so its resources keep the framework package id
        // rather than 0x7f.
        if (run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString())) != 0) fail("building framework-extra.apk failed");
        // fail exits on error, so the stamp is only written after aapt succeeds.
        Files.writeString(stamp, jar);
        System.out.println("[android-resources] framework-extra.apk: " + count + " API 30+ framework symbols");
        return apk;
    }

    static String stubDefinition(String type, String name) {
        // Each definition only gives the symbol a type aapt accepts, with a zero, transparent or
        // empty value; lStar alone gets a format, float.
        return switch (type) {
            case "attr" -> name.equals("lStar") ? "<attr name=\"lStar\" format=\"float\"/>" : "<attr name=\"" + name + "\"/>";
            case "color" -> "<color name=\"" + name + "\">#00000000</color>";
            case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
            case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
            case "bool" -> "<bool name=\"" + name + "\">false</bool>";
            case "integer" -> "<integer name=\"" + name + "\">0</integer>";
            case "style" -> "<style name=\"" + name + "\"/>";
            case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
            case "array" -> "<array name=\"" + name + "\"/>";
            default -> null; // file-based types (layout, anim, ...) are not referenced from library XML
        };
    }

    // ---- library R classes ----

    /** Writes package.R with the symbols of the library's R.txt, valued from the app's table; returns the count skipped. */
    static int writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String[]> table) throws IOException {
        // The TreeMap sorts the nested classes by type; within a type, fields keep the library's
        // R.txt order.
        Map<String, StringBuilder> byType = new TreeMap<>();
        int skipped = 0;
        for (String sym : symbols) {
            String[] v = table.get(sym);
            // A symbol missing from the app's table is counted and dropped.
            if (v == null) { skipped++; continue; }
            // Example: styleable Foo with table entry {int[], { 0x1, 0x2 }} yields public static
            // final int[] Foo = { 0x1, 0x2 };.
            String[] tn = sym.split(" ");
            byType.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("    public static final ").append(v[0]).append(' ').append(tn[1]).append(" = ")
                    .append(v[1]).append(";\n");
        }
        // The library R reuses the app's ids, so library code and app code agree on every value.
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\n/** Generated by tools/AndroidResources.java. */\npublic final class R {\n");
        for (var e : byType.entrySet())
            java.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        // Written into the same generated-sources directory as the app's R, at the path of the
        // package.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.append("}\n"));
        return skipped;
    }

    // ---- helpers ----

    static String manifestPackage(String manifest) {
        // fail exits the JVM, so group(1) is only read after a match.
        Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) fail("no package attribute in a manifest");
        return m.group(1);
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        for (Path p : list(dir.resolve("libs"))) if (p.toString().endsWith(".jar")) jars.add(p);
        return jars;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each jar's own manifest is skipped, so merging many jars into target/classes
                // does not keep overwriting that one file.
                if (e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out.normalize())) continue; // zip-slip guard
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Harmless warnings caused by the extra framework apk, printed by the thousand. */
    static final Pattern NOISE = Pattern.compile("beyond type entryCount|entry count inconsistent");

    static int run(List<String> cmd) throws Exception {
        // Output and errors share one stream, drained before waitFor so the process cannot block
        // on a full pipe; NOISE lines are dropped.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; )
                if (!NOISE.matcher(line).find()) System.out.println("[aapt] " + line);
        }
        return p.waitFor();
    }

    static String replaceAll(Pattern p, String s, java.util.function.Function<MatchResult, String> f) {
        // quoteReplacement makes any $ or backslash in the produced text literal instead of a
        // group reference.
        return p.matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list; entries come back sorted, so every run visits
        // them in the same order.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().toList(); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static String findOnPath(String exe) {
        // Returns the first executable named exe in PATH order, or null.
        for (String d : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (Files.isExecutable(Paths.get(d, exe))) return Paths.get(d, exe).toString();
        return null;
    }

    static void fail(String msg) {
        System.err.println("[android-resources] ERROR: " + msg);
        // Exits with status 1, so no caller continues after a failure.
        System.exit(1);
    }
}
