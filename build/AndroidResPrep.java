/*
 * AndroidResPrep: a Gradle-free "AAR + aapt v1" build step, run from Maven (exec-maven-plugin, phase
 * generate-sources) with the JDK's single-file source launcher:  java build/AndroidResPrep.java key=value ...
 * Inputs: target/aar-main.txt and target/aar-test.txt (AAR paths, class-path order, written by
 * maven-dependency-plugin:build-classpath), src/main/AndroidManifest.xml, src/main/res, src/main/assets.
 * Options (key=value): basedir, target, aapt, framework, maxRes (29).
 *
 * It
 *  1. unpacks every AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
 *     target/test-classes (test-only AARs, e.g. androidx.test:monitor), so they are on the compile and
 *     test class path; AAR assets go to target/merged/assets (app assets win);
 *  2. copies every AAR's res/ into target/aar-res/NN-name/res, rewriting the aapt2-only constructs that
 *     Debian's aapt v1 (Android 10) rejects:
 *       - <id name=".."/>                        -> <item type="id" name=".."/>
 *       - <dimen name="x">30%</dimen>            -> <item type="dimen" name="x">30%</item>
 *       - <macro name="m">v</macro> + @macro/m   -> value v inlined everywhere (macros removed)
 *       - <aapt:attr name="android:x"><el/></aapt:attr> inline resources
 *                                                -> extracted into sibling files NAME__inline_N.xml
 *       - an attr listed twice in one <declare-styleable> -> second copy dropped
 *       - format="..." on a framework attr (<attr name="android:alpha" format="float"/>) -> dropped
 *       - android:X attrs unknown to the framework (API 29) inside <declare-styleable>
 *         -> renamed android_X and declared once (so R.styleable.ColorStateListItem_android_lStar
 *            still exists for androidx.core); style items / XML attributes naming them are dropped
 *       - @id/x used before (or without) any @+id/x -> x declared as <item type="id">
 *       - resource directories qualified -vNN with NN > maxRes are skipped (they name API 31+
 *         framework resources such as @android:color/system_neutral1_600)
 *  3. merges the library manifests into the app manifest (application children, permissions,
 *     application attributes; ${applicationId} substituted; same-name components such as
 *     androidx.startup's InitializationProvider merged child by child; tools:* removed; android: attrs
 *     unknown to the framework dropped) -> target/merged/AndroidManifest.xml;
 *  4. runs aapt once: app res first, then every AAR's res as overlays (dependents before dependencies),
 *     -A merged assets, -J target/generated-sources/aapt, --output-text-symbols, -F target/resources.ap_.
 *     R classes: one R.java per library package holding only the names in that AAR's R.txt with the
 *     app's final values.
 * Logs: target/merged/{aapt-command.txt,extra-packages.txt,res-prep.log}.
 */import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidResPrep {
  /**
   * Namespace URIs compared with DOM getNamespaceURI results and passed to the *NS getters and
   * setters; the aapt URI also marks, by a plain substring test in rewriteRes, the files that need
   * inline extraction.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /**
   * Command-line options, filled by main before anything reads them through opt.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Set in main before loadFramework, which writes its cache under it, and before every other step
   * that writes output.
   */
  static Path target;
  /**
   * Highest -vNN qualifier kept; tooNew skips directories above it, and it is passed to aapt as
   * --max-res-version.
   */
  static int maxRes;
  /**
   * Framework attribute names without the "attr/" prefix. The styleable, style item, XML attribute
   * and manifest checks all test against it, so loadFramework must fill it before any of them run.
   */
  static Set<String> fwAttrs = new HashSet<>();
  static Set<String> fwNames = new HashSet<>(); // "type/name" present in the framework
  /**
   * Names X of unknown android:X attrs found in declare-styleables; the sorted set yields each
   * name once, in alphabetical order, in compat_attrs.xml.
   */
  static Set<String> compatAttrs = new TreeSet<>();
  /**
   * Macro name to trimmed body, filled from every resource dir before any expansion; a later
   * definition of the same name replaces an earlier one.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Messages collected during the run and written to res-prep.log only after aapt succeeds.
   */
  static List<String> log = new ArrayList<>();

  static String opt(String k, String def) { return opt.getOrDefault(k, def); }

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Each argument splits at its first '=', so "maxRes=30" stores key "maxRes" with value "30",
    // and any later '=' stays in the value.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(opt("basedir", ".")).toAbsolutePath();
    target = base.resolve(opt("target", "target"));
    // With the default 29, -v29 directories are kept and -v30 and above are skipped.
    maxRes = Integer.parseInt(opt("maxRes", "29"));
    String aapt = opt("aapt", "aapt");
    Path framework = Paths.get(opt("framework", "/usr/share/android-framework-res/framework-res.apk"));
    Path appManifest = base.resolve(opt("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = base.resolve(opt("res", "src/main/res"));
    Path appAssets = base.resolve(opt("assets", "src/main/assets"));
    Path classesDir = target.resolve("classes");
    Path testClassesDir = target.resolve("test-classes");
    Path work = target.resolve("aar-res");
    Path genDir = target.resolve(opt("gen", "generated-sources/aapt"));
    Path apk = target.resolve(opt("apk", "resources.ap_"));
    Path mergedManifest = target.resolve("merged/AndroidManifest.xml");
    Path mergedAssets = target.resolve("merged/assets");

    // fail ends the JVM, so nothing below runs without the framework APK.
    if (!Files.isRegularFile(framework)) fail("framework resources not found: " + framework
        + " (apt-get install -y aapt android-framework-res)");
    List<Path> mainAars = readPathList(target.resolve(opt("mainAars", "aar-main.txt")));
    List<Path> testAars = readPathList(target.resolve(opt("testAars", "aar-test.txt")));
    // An AAR on both lists counts as main only, so its classes go to target/classes and are not
    // unpacked a second time.
    testAars.removeAll(mainAars);

    // Must precede every rewrite, since fwAttrs decides what is renamed or dropped. Its cache sits
    // in target/merged, which the deletions below leave alone (only merged/assets is cleared).
    loadFramework(aapt, framework);

    // Clears earlier rewritten resources, generated sources and merged assets so nothing stale
    // survives; the class directories are only created, never cleared.
    deleteTree(work); deleteTree(genDir); deleteTree(mergedAssets);
    Files.createDirectories(work); Files.createDirectories(genDir); Files.createDirectories(mergedAssets);
    Files.createDirectories(classesDir); Files.createDirectories(testClassesDir);

    // The app package fills ${applicationId} and qualifies the app's own component names in the
    // manifest merge.
    String appPkg = attr(parse(appManifest).getDocumentElement(), null, "package");
    List<Path> resDirs = new ArrayList<>();
    LinkedHashSet<String> libPkgs = new LinkedHashSet<>();
    Map<String, List<Path>> libRtxt = new LinkedHashMap<>();
    List<Document> libManifests = new ArrayList<>();
    int n = 0;
    for (Path aar : mainAars) {
      // The two-digit prefix keeps class-path order when directories are sorted: the third AAR
      // "core.aar" unpacks into "02-core".
      String name = String.format("%02d-%s", n++, aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path dir = work.resolve(name);
      // Writes class jars and assets as side effects and returns the manifest package, or null
      // when the AAR has no manifest.
      String pkg = unpackAar(aar, dir, classesDir, mergedAssets);
      Document m = parse(dir.resolve("AndroidManifest.xml"));
      libManifests.add(m);
      // Only a package that differs from the app's and has a non-empty R.txt gets an R class; two
      // AARs sharing one package add both R.txt files to one list and so to one R.java.
      if (pkg != null && !pkg.equals(appPkg) && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
        libPkgs.add(pkg);
        libRtxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
      }
      // resDirs keeps class-path order, which becomes the order of the -S overlays.
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
    }
    for (Path aar : testAars) {
      Path dir = work.resolve("test-" + aar.getFileName().toString().replaceAll("\\.aar$", ""));
      // Test-only AARs contribute classes alone: a null assets dir drops their assets, and their
      // res and manifest are never read.
      unpackAar(aar, dir, testClassesDir, null);
    }
    // app assets win over library assets
    if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets);

    // --- resource rewriting (two passes: collect macros, then rewrite) ---
    for (Path r : resDirs) collectMacros(r);
    // Runs only after every directory's macros are collected, because a file may reference a macro
    // defined in a later AAR; it also fills referencedIds and compatAttrs for the block below.
    for (Path r : resDirs) rewriteRes(r);
    {
      // This synthetic resource dir can only be written after every rewrite, since it declares
      // each @id/ name seen and each unknown framework attr as android_X, with a broad format so
      // values of any of those types pass.
      Path v = work.resolve("zz-compat/res/values/compat_attrs.xml");
      Files.createDirectories(v.getParent());
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : referencedIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      for (String a : compatAttrs)
        sb.append("  <attr name=\"android_").append(a)
          .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
      sb.append("</resources>\n");
      Files.writeString(v, sb.toString());
      // Parent of values is res, so "…/zz-compat/res" joins the list last and becomes the final
      // overlay.
      resDirs.add(v.getParent().getParent());
    }

    // --- manifest merge ---
    mergeManifests(appManifest, appPkg, libManifests, mergedManifest);

    // --- aapt ---
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "--max-res-version", String.valueOf(maxRes),
        "-M", mergedManifest.toString(), "-I", framework.toString()));
    // The app res dir is passed only when it exists and always ahead of the library dirs.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-A"); cmd.add(mergedAssets.toString());
    cmd.add("-J"); cmd.add(genDir.toString());
    // aapt writes only the app's R.java and R.txt; each library gets an R.java holding just the symbols
    // of its own R.txt, with the app's values.
    cmd.add("--output-text-symbols"); cmd.add(target.resolve("merged").toString());
    cmd.add("-F"); cmd.add(apk.toString());
    StringBuilder pretty = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    // Options start a new indented line, giving "aapt package \" then "  -f" and so on; the
    // formatted text goes only to the log file, and cmd is run unchanged.
    for (int i = 2; i < cmd.size(); i++) pretty.append(cmd.get(i).startsWith("-") ? " \\\n  " : " ").append(cmd.get(i));
    Files.writeString(target.resolve("merged/aapt-command.txt"), pretty + "\n");
    // Library packages in first-seen class-path order.
    Files.writeString(target.resolve("merged/extra-packages.txt"), String.join("\n", libPkgs) + "\n");
    long t1 = System.currentTimeMillis();
    // stderr is merged into stdout and read to the end before waitFor, so a full output pipe
    // cannot stall aapt.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // On failure the aapt output is printed and the JVM exits, so library R classes and the log
    // are not written.
    if (rc != 0) {
      System.err.println(out);
      fail("aapt failed (rc=" + rc + "); command in " + target.resolve("merged/aapt-command.txt"));
    }
    // Reads the R.txt that --output-text-symbols wrote into target/merged.
    writeLibraryRClasses(target.resolve("merged/R.txt"), libRtxt, genDir);
    Files.write(target.resolve("merged/res-prep.log"), log);
    System.out.printf("[AndroidResPrep] %d main AARs, %d test AARs, %d res dirs, %d library R packages, "
        + "%d macros inlined, compat attrs %s; prep %d ms, aapt %d ms -> %s%n",
        mainAars.size(), testAars.size(), resDirs.size(), libPkgs.size(), macros.size(), compatAttrs,
        t1 - t0, System.currentTimeMillis() - t1, target.relativize(apk));
  }

  /** R.java per library package: the symbols named in the AAR's R.txt, values from the app's final R.txt. */
  static void writeLibraryRClasses(Path appRtxt, Map<String, List<Path>> libRtxt, Path genDir) throws IOException {
    // R.txt lines look like "int id foo 0x7f0a0001"; a limit of 4 keeps a styleable array's braced
    // value, spaces included, whole in p[3]. That line gives key "id foo" with {"int",
    // "0x7f0a0001"}.
    Map<String, String[]> app = new HashMap<>(); // "type name" -> {javaType, value}
    for (String l : Files.readAllLines(appRtxt)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
    }
    // Counts library names with no value in the app's R.txt.
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : libRtxt.entrySet()) {
      // TreeMaps order inner classes by type and fields by name, whatever the R.txt order; the
      // same name from two R.txt files of one package collapses to a single field.
      TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (Path rt : e.getValue())
        for (String l : Files.readAllLines(rt)) {
          String[] p = l.split(" ", 4);
          // Lines with fewer than three fields are skipped; only type and name are read from the
          // library line, never its value.
          if (p.length < 3) continue;
          String[] v = app.get(p[1] + " " + p[2]);
          if (v == null) { missing++; log.add("R symbol not in app R.txt (skipped): " + e.getKey() + " " + p[1] + "." + p[2]); continue; }
          // The Java type comes from the app's line, so an "int[]" keeps its braced initializer
          // exactly as aapt wrote it.
          String decl = v[0].equals("int[]") ? "public static final int[] " + p[2] + " = " + v[1] + ";"
                                             : "public static final int " + p[2] + " = " + v[1] + ";";
          byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
        }
      StringBuilder sb = new StringBuilder("/* generated by AndroidResPrep from the AAR's R.txt and the app's R.txt */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String d : t.getValue().values()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      // Package "a.b.c" gives genDir/a/b/c/R.java.
      Path out = genDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    if (missing > 0) System.out.println("[AndroidResPrep] note: " + missing + " names in library R.txt files have no resource here"
        + " (defined only in skipped -v30+ dirs, or left over from a library's own older compile deps); they are left out"
        + " of the library R classes, as aapt --extra-packages would. List: target/merged/res-prep.log");
  }

  /**
   * System.exit does not return, so code after a fail call never runs.
   */
  static void fail(String msg) { System.err.println("[AndroidResPrep] ERROR: " + msg); System.exit(1); }

  /**
   * Entries split on the platform path separator; anything not ending in ".aar" (plain jars) is
   * dropped, and a missing file yields an empty list.
   */
  static List<Path> readPathList(Path f) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(f)) return out;
    for (String s : Files.readString(f).trim().split(File.pathSeparator))
      if (!s.isBlank() && s.endsWith(".aar")) out.add(Paths.get(s.trim()));
    return out;
  }

  /** framework attr names and type/name pairs, from `aapt dump resources`. */
  static void loadFramework(String aapt, Path fw) throws Exception {
    // An existing cache is reused as is, so the framework APK is dumped only when
    // framework-names.txt is absent.
    Path cache = target.resolve("merged/framework-names.txt");
    List<String> lines;
    if (Files.exists(cache)) lines = Files.readAllLines(cache);
    else {
      Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
      // Captures "type/name" after "android:", so a line naming android:attr/theme yields
      // "attr/theme".
      Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)");
      lines = new ArrayList<>();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        // find rather than matches, so the spec text may appear anywhere in the line.
        String l; while ((l = r.readLine()) != null) { Matcher m = sp.matcher(l); if (m.find()) lines.add(m.group(1)); }
      }
      p.waitFor();
      Files.createDirectories(cache.getParent());
      Files.write(cache, lines);
    }
    // "attr/alpha" goes into fwNames as is and into fwAttrs as "alpha".
    for (String l : lines) { fwNames.add(l); if (l.startsWith("attr/")) fwAttrs.add(l.substring(5)); }
    if (fwAttrs.isEmpty()) fail("could not read framework attrs from " + fw);
  }

  /** Unzips an AAR; class jars go into classesDir; res/, manifest, R.txt into dir. Returns the package. */
  static String unpackAar(Path aar, Path dir, Path classesDir, Path assetsDir) throws IOException {
    Files.createDirectories(dir);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        String nm = e.getName();
        if (e.isDirectory()) continue;
        // Nested jars are read fully into memory and unpacked into the shared class dir; a class
        // at the same path from a later AAR overwrites the earlier one.
        if (nm.equals("classes.jar") || (nm.startsWith("libs/") && nm.endsWith(".jar"))) {
          unzipJar(new ByteArrayInputStream(z.readAllBytes()), classesDir);
        } else if (nm.startsWith("res/")) {
          String[] parts = nm.split("/");
          // parts[1] is the qualified dir: "res/values-v31/values.xml" gives "values-v31", skipped
          // when maxRes is 29. Files directly under res/ have fewer than three parts and are never
          // skipped.
          if (parts.length >= 3 && tooNew(parts[1])) { log.add("skip (> v" + maxRes + ") " + aar.getFileName() + "!" + nm); continue; }
          write(dir.resolve(nm), z.readAllBytes());
        } else if (nm.startsWith("assets/") && assetsDir != null) {
          // Drops the 7-character "assets/" prefix so files land directly under the merged assets
          // dir; a later AAR overwrites an earlier one.
          write(assetsDir.resolve(nm.substring(7)), z.readAllBytes());
        } else if (nm.equals("AndroidManifest.xml") || nm.equals("R.txt")) {
          write(dir.resolve(nm), z.readAllBytes());
        }
      }
    }
    Path m = dir.resolve("AndroidManifest.xml");
    // A null package makes main skip the R class for this AAR.
    if (!Files.exists(m)) return null;
    try { return attr(parse(m).getDocumentElement(), null, "package"); } catch (Exception ex) { throw new IOException(ex); }
  }

  static boolean tooNew(String qualifiedDir) {
    // The number must be followed by '-' or the end of the name, so "drawable-v21" gives 21 and
    // "values-night-v31" gives 31; a name with no -vNN is never too new.
    Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(qualifiedDir);
    return m.find() && Integer.parseInt(m.group(1)) > maxRes;
  }

  static void unzipJar(InputStream in, Path outDir) throws IOException {
    try (ZipInputStream z = new ZipInputStream(in)) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        String nm = e.getName();
        // Each jar's manifest, signature files (.SF, .RSA, .DSA, .EC) and module-info.class are
        // not copied into the shared class dir.
        if (e.isDirectory() || nm.equals("META-INF/MANIFEST.MF") || nm.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
            || nm.endsWith("module-info.class")) continue;
        write(outDir.resolve(nm), z.readAllBytes());
      }
    }
  }

  /**
   * Creates parent dirs, then creates or truncates the file.
   */
  static void write(Path p, byte[] b) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, b);
  }

  // ---------------------------------------------------------------- resources
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static List<Path> xmlFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      // Sorted so files are handled in the same order on every run.
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }

  /**
   * The prefix test also covers qualified dirs such as "values-night".
   */
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static void collectMacros(Path res) throws IOException {
    for (Path f : xmlFiles(res)) {
      if (!isValues(f)) continue;
      String s = Files.readString(f);
      // Files without "<macro" are neither matched nor rewritten.
      if (!s.contains("<macro")) continue;
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      // Macro elements are removed on disk before rewriteRes reads the file.
      Files.writeString(f, MACRO.matcher(s).replaceAll(""));
    }
  }

  static String expandMacros(String s) {
    // Up to ten rounds let a macro whose value names another resolve: m1 = "@macro/m2" and m2 =
    // "4dp" give "4dp" after two rounds. An unknown name stays as written and is logged again each
    // round until the limit.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) { log.add("unknown macro " + m.group()); v = m.group(); }
        // quoteReplacement keeps '$' and '\' in macro values literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /**
   * Groups: opening tag, body, closing tag; non-greedy DOTALL keeps each declare-styleable
   * separate.
   */
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * Group 2 is "/" only for a self-closing tag; leading whitespace is part of the match, so a
   * dropped tag takes its indentation with it.
   */
  static final Pattern ATTR_TAG = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/?)>");
  /**
   * Matches a whole item, self-closing or with a body, with its leading whitespace.
   */
  static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z_]+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
  /**
   * The leading whitespace belongs to the match, so removing an attribute leaves no extra space.
   */
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");

  /**
   * "@+id/x" does not match, since the '+' stands between '@' and "id/", so only plain references
   * are collected.
   */
  static final Pattern ID_REF = Pattern.compile("@id/([A-Za-z0-9_.]+)");
  /**
   * Filled across all files and written as <item type="id"> into compat_attrs.xml, sorted and each
   * once.
   */
  static Set<String> referencedIds = new TreeSet<>();

  static void rewriteRes(Path res) throws Exception {
    for (Path f : xmlFiles(res)) {
      String s = Files.readString(f), o = s;
      // aapt2 accepts @id/x before (or without) any @+id/x; aapt v1 needs the id declared
      Matcher im = ID_REF.matcher(s);
      while (im.find()) referencedIds.add(im.group(1));
      // Expansion applies to every XML file, not only values.
      s = expandMacros(s);
      if (isValues(f)) {
        // Whitespace is required after "<id", so other tags starting with "id" are untouched: <id
        // name="x"/> becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replaceAll("<id/>", "<item type=\"id\"/>").replace("</id>", "</item>");
        // aapt v1 only takes a fraction dimen as <item type="dimen">
        s = s.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>([^<]*%p?\\s*)</dimen>", "<item type=\"dimen\"$1>$2</item>");
        s = fixStyleables(f, s);
        s = dropUnknownStyleItems(f, s);
      } else {
        // extractInline rewrites the file through the DOM, so it is read again and the steps below
        // see the extracted form.
        if (s.contains(AAPT_NS)) { extractInline(f); s = Files.readString(f); }
        // Layouts, drawables and other non-values files lose android: attributes the framework
        // lacks.
        s = dropUnknownXmlAttrs(f, s);
      }
      // Untouched files are not written again.
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  static String fixStyleables(Path f, String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String body = m.group(2);
      // A fresh set per styleable, so the same attr in two different styleables stays in both.
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR_TAG.matcher(body);
      StringBuilder nb = new StringBuilder();
      while (a.find()) {
        String name = a.group(1);
        String rep = a.group();
        // seen.add runs for every tag, but only a self-closing repeat is dropped; a repeat with a
        // body is kept.
        if (!seen.add(name) && a.group(2).equals("/")) {
          rep = ""; log.add("dup attr dropped: " + name + " in " + f);
        } else if (name.startsWith("android:") && rep.contains("format=")) {
          // aapt v1 treats a format on a framework attr as a redefinition ("already been defined")
          rep = rep.replaceAll("\\s+format=\"[^\"]*\"", "");
          log.add("format dropped on framework attr " + name + " in " + f);
        }
        // Runs after the format removal, so <attr name="android:lStar" format="color"/> with lStar
        // unknown ends as <attr name="android_lStar"/>, and compatAttrs gets "lStar".
        if (name.startsWith("android:") && !fwAttrs.contains(name.substring(8))) {
          String x = name.substring(8);
          compatAttrs.add(x);
          rep = rep.replace("name=\"" + name + "\"", "name=\"android_" + x + "\"");
          log.add("unknown framework attr android:" + x + " -> android_" + x + " in " + f);
        }
        a.appendReplacement(nb, Matcher.quoteReplacement(rep));
      }
      a.appendTail(nb);
      // The opening and closing tags are kept verbatim; only the body is replaced.
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + nb + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String dropUnknownStyleItems(Path f, String s) {
    // Files with no android: names skip the regex.
    if (!s.contains("name=\"android:")) return s;
    Matcher m = ITEM_ANDROID.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String rep = m.group();
      // <item name="android:X"> is kept only when X is a framework attr.
      if (!fwAttrs.contains(m.group(1))) { rep = ""; log.add("style item android:" + m.group(1) + " dropped in " + f); }
      m.appendReplacement(sb, Matcher.quoteReplacement(rep));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String dropUnknownXmlAttrs(Path f, String s) {
    Matcher m = XML_ANDROID_ATTR.matcher(s);
    StringBuilder sb = new StringBuilder();
    // When nothing is dropped the input string is returned.
    boolean changed = false;
    while (m.find()) {
      String rep = m.group();
      if (!fwAttrs.contains(m.group(1))) { rep = ""; changed = true; log.add("xml attr android:" + m.group(1) + " dropped in " + f); }
      m.appendReplacement(sb, Matcher.quoteReplacement(rep));
    }
    m.appendTail(sb);
    return changed ? sb.toString() : s;
  }

  /** Moves <aapt:attr name="ns:attr"><child/></aapt:attr> into sibling files and references them. */
  static void extractInline(Path f) throws Exception {
    Document d = parse(f);
    String base = f.getFileName().toString().replaceAll("\\.xml$", "");
    // The type is the dir name before its first '-': "drawable-v24" gives "drawable", and the new
    // file goes in the same dir.
    String type = f.getParent().getFileName().toString().split("-")[0];
    // Numbering restarts per source file, so ic_x.xml yields ic_x__inline_0, ic_x__inline_1 and so
    // on in processing order.
    int[] counter = {0};
    List<Element> found = new ArrayList<>();
    collect(d.getDocumentElement(), found);
    // process innermost first so nested inline resources end up in their own files
    Collections.reverse(found);
    for (Element aa : found) {
      Element parent = (Element) aa.getParentNode();
      Element child = null;
      // Only the first element child becomes the new resource; any further children are removed
      // along with the aapt:attr.
      for (Node c = aa.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) { child = (Element) c; break; }
      String attrName = aa.getAttribute("name");
      parent.removeChild(aa);
      // An aapt:attr with no element child is removed without setting an attribute.
      if (child == null) continue;
      String resName = base + "__inline_" + (counter[0]++);
      Document nd = newDoc();
      Element copy = (Element) nd.importNode(child, true);
      nd.appendChild(copy);
      // The android namespace is declared on the new root whether or not the source root declares
      // it.
      copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
      NamedNodeMap rootAttrs = d.getDocumentElement().getAttributes();
      for (int i = 0; i < rootAttrs.getLength(); i++) {
        Attr ra = (Attr) rootAttrs.item(i);
        // Only namespace declarations on the source root are copied, and the aapt one is left out.
        if (ra.getName().startsWith("xmlns:") && !ra.getValue().equals(AAPT_NS))
          copy.setAttributeNS("http://www.w3.org/2000/xmlns/", ra.getName(), ra.getValue());
      }
      save(nd, f.resolveSibling(resName + ".xml"));
      // "android:drawable" gives prefix "android", resolved against the source root with
      // ANDROID_NS as fallback; a name without a prefix is set as a plain attribute.
      String ns = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
      String uri = ns == null ? null : d.getDocumentElement().lookupNamespaceURI(ns);
      if (uri == null && "android".equals(ns)) uri = ANDROID_NS;
      // The value is a reference such as "@drawable/ic_x__inline_0".
      if (uri != null) parent.setAttributeNS(uri, attrName, "@" + type + "/" + resName);
      else parent.setAttribute(attrName, "@" + type + "/" + resName);
      log.add("inline " + attrName + " -> @" + type + "/" + resName + " (" + f + ")");
    }
    // Every aapt:attr element is gone by now, so the aapt declaration is removed from the root.
    d.getDocumentElement().removeAttribute("xmlns:aapt");
    save(d, f);
  }

  static void collect(Element e, List<Element> out) {
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (!(c instanceof Element)) continue;
      Element ce = (Element) c;
      // Recursion continues inside a matched element, so nested aapt:attr elements are found too.
      if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) out.add(ce);
      collect(ce, out);
    }
  }

  // ---------------------------------------------------------------- manifest
  static void mergeManifests(Path appManifest, String appPkg, List<Document> libs, Path out) throws Exception {
    Document app = parse(appManifest);
    Element root = app.getDocumentElement();
    // An empty application element is created when the app has none, so library components have a
    // parent.
    Element application = firstChild(root, "application");
    if (application == null) { application = app.createElement("application"); root.appendChild(application); }
    Set<String> removed = new HashSet<>();
    Map<String, Element> byKey = new LinkedHashMap<>();
    for (Element c : children(application)) {
      // Key is tag plus fully qualified name: <activity android:name=".Main"> in app package "a.b"
      // gives "activity|a.b.Main". Entries marked tools:node="remove" leave the output and block
      // library components with the same key.
      String k = c.getTagName() + "|" + fq(attr(c, ANDROID_NS, "name"), appPkg);
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) { removed.add(k); application.removeChild(c); }
      else byKey.put(k, c);
    }
    Set<String> topKeys = new HashSet<>();
    // Tag and raw name of every top-level app element, so a permission already present is not
    // copied again.
    for (Element c : children(root)) topKeys.add(c.getTagName() + "|" + attr(c, ANDROID_NS, "name"));
    for (Document lib : libs) {
      Element lr = lib.getDocumentElement();
      // getAttribute returns "" when the library manifest has no package.
      String libPkg = lr.getAttribute("package");
      for (Element c : children(lr)) {
        String tag = c.getTagName();
        if (tag.equals("uses-permission") || tag.equals("permission") || tag.equals("uses-permission-sdk-23")) {
          // The first copy of each permission wins; new ones go just before application, in
          // library order.
          String k = tag + "|" + subst(attr(c, ANDROID_NS, "name"), appPkg);
          if (topKeys.add(k)) root.insertBefore(adopt(app, c, appPkg, libPkg), application);
        } else if (tag.equals("application")) {
          // application attributes the app does not set (e.g. appComponentFactory)
          NamedNodeMap as = c.getAttributes();
          for (int i = 0; i < as.getLength(); i++) {
            Attr a = (Attr) as.item(i);
            // Copies only android: attributes the app's application lacks; the first library to
            // set one wins, since later ones find it already set.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !application.hasAttributeNS(ANDROID_NS, a.getLocalName()))
              application.setAttributeNS(ANDROID_NS, "android:" + a.getLocalName(), subst(a.getValue(), appPkg));
          }
          for (Element comp : children(c)) {
            // Names are qualified with the library's package, so ".Foo" in library "x.y" matches
            // an app entry "x.y.Foo".
            String k = comp.getTagName() + "|" + fq(attr(comp, ANDROID_NS, "name"), libPkg);
            if (removed.contains(k)) continue;
            Element existing = byKey.get(k);
            if (existing == null) {
              Element n = adopt(app, comp, appPkg, libPkg);
              application.appendChild(n);
              byKey.put(k, n);
            } else { // merge children (meta-data etc.) by tag+name
              Set<String> have = new HashSet<>();
              for (Element x : children(existing)) have.add(x.getTagName() + "|" + attr(x, ANDROID_NS, "name"));
              for (Element x : children(comp))
                if (have.add(x.getTagName() + "|" + attr(x, ANDROID_NS, "name"))) existing.appendChild(adopt(app, x, appPkg, libPkg));
            }
          }
        }
      }
    }
    // Tools attributes and the tools declaration go first, then unknown android: attributes across
    // the whole merged tree.
    stripTools(root);
    root.removeAttribute("xmlns:tools");
    dropUnknownManifestAttrs(root);
    Files.createDirectories(out.getParent());
    save(app, out);
  }

  static void dropUnknownManifestAttrs(Element e) {
    NamedNodeMap as = e.getAttributes();
    // Backwards, because removing an attribute shifts the live NamedNodeMap.
    for (int i = as.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) as.item(i);
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttrs.contains(a.getLocalName())) {
        log.add("manifest attr android:" + a.getLocalName() + " dropped on <" + e.getTagName() + ">");
        e.removeAttributeNode(a);
      }
    }
    for (Element c : children(e)) dropUnknownManifestAttrs(c);
  }

  static Element adopt(Document into, Element e, String appPkg, String libPkg) {
    // Deep import, so meta-data and other children travel with the component; only component tags
    // get their name qualified.
    Element n = (Element) into.importNode(e, true);
    // fully qualify component names relative to the library package, substitute placeholders
    if (Set.of("activity", "activity-alias", "service", "receiver", "provider").contains(n.getTagName())) {
      String nm = attr(n, ANDROID_NS, "name");
      if (nm != null) n.setAttributeNS(ANDROID_NS, "android:name", fq(nm, libPkg));
    }
    substAll(n, appPkg);
    return n;
  }

  static void substAll(Element e, String appPkg) {
    NamedNodeMap as = e.getAttributes();
    // Covers every attribute value in the subtree.
    for (int i = 0; i < as.getLength(); i++) { Attr a = (Attr) as.item(i); a.setValue(subst(a.getValue(), appPkg)); }
    for (Element c : children(e)) substAll(c, appPkg);
  }

  static void stripTools(Element e) {
    NamedNodeMap as = e.getAttributes();
    // Backwards for the same reason as dropUnknownManifestAttrs.
    for (int i = as.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) as.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
    }
    for (Element c : children(e)) stripTools(c);
  }

  /**
   * null passes through unchanged.
   */
  static String subst(String v, String appPkg) { return v == null ? null : v.replace("${applicationId}", appPkg); }
  static String fq(String name, String pkg) {
    if (name == null) return null;
    // ".Foo" and "Foo" both become "pkg.Foo"; a name already containing a dot, such as "a.Foo", is
    // returned unchanged; null stays null.
    if (name.startsWith(".")) return pkg + name;
    if (!name.contains(".")) return pkg + "." + name;
    return name;
  }

  // ---------------------------------------------------------------- xml utils
  static DocumentBuilder builder() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Needed for the getNamespaceURI and *NS lookups used throughout.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }
  static Document parse(Path p) throws Exception { return builder().parse(p.toFile()); }
  static Document newDoc() throws Exception { return builder().newDocument(); }
  static void save(Document d, Path p) throws Exception {
    // Identity transform in UTF-8, with no indentation set.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream o = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(o)); }
  }
  static String attr(Element e, String ns, String local) {
    String v = ns == null ? e.getAttribute(local) : e.getAttributeNS(ns, local);
    // DOM returns "" for a missing attribute; mapping it to null means callers test only null, and
    // keys built from it read "null", as in "meta-data|null".
    return v == null || v.isEmpty() ? null : v;
  }
  static Element firstChild(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }
  /**
   * A snapshot list, so callers may remove or append children while looping over it.
   */
  static List<Element> children(Element e) {
    List<Element> out = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) out.add((Element) c);
    return out;
  }

  // ---------------------------------------------------------------- file utils
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children ahead of their parents, so each directory is empty when
      // deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path x : s.collect(Collectors.toList())) {
        // Files.walk yields a directory before its contents, so target dirs exist before files are
        // copied into them.
        Path d = to.resolve(from.relativize(x).toString());
        if (Files.isDirectory(x)) Files.createDirectories(d);
        else Files.copy(x, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
