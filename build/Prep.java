/*
 * Prepares an Android project for a plain Java compile by turning AARs, sources and resources into
 * files under target. main stores the project and target folders in two static fields that every
 * later step reads, then runs four steps in a fixed order. AAR unpacking yields the resource
 * folders and manifest packages, source copying filters src/main/java, id pinning writes a
 * public.xml from the committed R classes, and aapt packs everything with that file. Because aapt
 * is handed the anim and attr type numbers exchanged, its outputs are rewritten afterwards by the
 * swap methods, so every id matches the committed numbering again.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling (see pom.xml): unpacks the AARs, copies the sources that
 * are built, pins the first commit's resource ids and packs the resources with Debian's aapt.
 * Arguments: the project folder, then the paths under src/main/java that are not built yet.
 */
public class Prep {
    /**
     * Set once by main before any step runs: base is the absolute project folder and target is its
     * target subfolder, under which every output path is resolved.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // The second argument is one whitespace-separated string; blank pieces from leading spaces
        // are dropped, and a missing argument means nothing is excluded.
        List<String> excludes = args.length > 1 ? Arrays.stream(args[1].split("\\s+")).filter(s -> !s.isBlank()).collect(Collectors.toList()) : List.of();
        List<Path> aarRes = new ArrayList<>();
        List<String> aarPackages = new ArrayList<>();
        // Must run before writePublicIds and runAapt, because it fills the two lists (AAR resource
        // folders and their manifest package names) that both later steps read.
        unpackAars(aarRes, aarPackages);
        copySources(excludes);
        // The returned folder holds values/public.xml and is given to aapt as one more resource
        // folder.
        Path publicRes = writePublicIds(aarRes);
        runAapt(aarRes, aarPackages, publicRes);
    }

    // ---- AARs ----------------------------------------------------------------------------------

    static void unpackAars(List<Path> aarRes, List<String> aarPackages) throws IOException {
        // Each AAR under target/aars is unpacked into target/aar/<name> only when its .done stamp
        // is missing or older than the archive. Jars inside go into the shared target/classes
        // folder, and files are handled in sorted name order, so a later AAR's class with the same
        // path overwrites an earlier one. Whether or not it was re-extracted, an AAR is listed for
        // aapt only if it has a res folder and its manifest names a package.
        Path aars = target.resolve("aars");
        // With no aars folder, both lists stay empty and aapt gets only the project's own
        // resources.
        if (!Files.isDirectory(aars)) return;
        Path classes = target.resolve("classes");
        Path out = target.resolve("aar");
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = out.resolve(name);
            Path stamp = dir.resolve(".done");
            // Comparing the stamp and archive times makes a replaced AAR extract again; the old
            // folder is removed first so that files dropped from the new archive do not linger.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // The AAR's file name, not its entries, decides jetifying: only AARs
                            // whose names match JETIFY get their class files rewritten.
                            try (InputStream in = zip.getInputStream(e)) { unjar(in, classes, JETIFY.matcher(name).find()); }
                        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                            Path f = dir.resolve(n);
                            Files.createDirectories(f.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
                // Resource rewriting runs before the stamp is written, so a run that throws midway
                // leaves no stamp and the next run extracts and rewrites that AAR afresh.
                if (Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"));
                Files.writeString(stamp, "");
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.isDirectory(dir.resolve("res")) && Files.exists(manifest)) {
                // The first package attribute in the manifest text gives the package passed to
                // aapt through --extra-packages.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    aarRes.add(dir.resolve("res"));
                    aarPackages.add(m.group(1));
                }
            }
        }
    }

    /**
     * Copies a jar's entries into the class folder, dropping META-INF files except Kotlin module
     * files and service registrations.
     */
    static void unjar(InputStream in, Path classes, boolean jetify) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            // readAllBytes on a ZipInputStream stops at the end of the current entry, so b holds
            // just this file.
            byte[] b = zin.readAllBytes();
            Files.write(f, jetify && n.endsWith(".class") ? jetify(b) : b);
        }
    }

    // ---- jetifier ------------------------------------------------------------------------------
    // Libraries built for the old support library name its classes; as Android's Jetifier does,
    // their class files are given the AndroidX names.

    static final Pattern JETIFY = Pattern.compile("arouter-api|materialprogressbar|refresh-layout-kernel|material-dialogs");
    /**
     * Pairs are applied in array order by plain substring replacement, each working on the result
     * of the ones before, so a specific name must come before a shorter prefix it shares. For
     * example, android/support/v4/view/ViewPager is listed before android/support/v4/view/;
     * otherwise it would become androidx/core/view/ViewPager. Because matching is by substring,
     * android/support/v4/app/FragmentActivity also becomes androidx/fragment/app/FragmentActivity.
     */
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/view/animation/", "androidx/core/view/animation/"},
        {"android/support/v7/widget/TintTypedArray", "androidx/appcompat/widget/TintTypedArray"},
        // SmartRefreshLayout (refresh-layout-kernel)
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        // material-dialogs 0.9
        {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"},
        {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
        {"android/support/v7/widget/AppCompat", "androidx/appcompat/widget/AppCompat"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
    };

    /** Rewrites the class file's constant pool strings that name support library classes. */
    static byte[] jetify(byte[] b) throws IOException {
        // Walks the constant pool entry by entry, copying each one and changing only tag 1
        // strings. This works because writeUTF writes the new length in front of a changed string,
        // and the rest of the class file refers to pool entries by index, never by byte offset.
        java.io.DataInputStream in = new java.io.DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bos);
        // Magic number, then the minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count - 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String v = in.readUTF();
                    // For example, Landroid/support/annotation/NonNull; becomes
                    // Landroidx/annotation/NonNull;.
                    for (String[] m : SUPPORT_TO_ANDROIDX) v = v.replace(m[0], m[1]);
                    out.writeUTF(v);
                    break;
                }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Eight-byte constants take two pool slots, so the index skips the slot after
                // them; without this the loop would read past the end of the pool.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // One byte followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt()); break;   // refs, name-and-type, dynamic
            }
        }
        // Everything after the pool (access flags, fields, methods, attributes) is copied
        // unchanged.
        out.write(in.readAllBytes());
        return bos.toByteArray();
    }

    /** Rewrites a library's resources into what aapt v1 (Android 10) accepts. */
    static void fixRes(Path res) throws IOException {
        // Works in two passes over the res folder. The first drops folders for platform versions
        // above 29 and gathers macro values from values folders; the second rewrites each
        // remaining XML file as text, so a macro defined in one file can be inlined in any other.
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            Matcher v = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
            // For example, values-v31 is deleted with its contents, while drawable-v24 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(d); continue; }
            if (d.getFileName().toString().startsWith("values")) {
                for (Path f : list(d)) {
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2));
                }
            }
        }
        // dirs is reused to hold the XML files, and the walk happens after the deletions so
        // removed folders are not visited.
        try (Stream<Path> s = Files.walk(res)) { dirs = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : dirs) {
            String t = Files.readString(f), o = t;
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // Both the self-closing and the empty-element forms of <id> become <item
                // type="id">.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A dimen whose value ends in % becomes a fraction item, e.g. <dimen
                // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Macro definitions are removed only after their values were collected in the
                // first pass.
                t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                t = dropStyleableFormats(t);
            }
            // Every @macro/name reference in any folder is replaced by the collected text.
            for (Map.Entry<String, String> m : macros.entrySet()) t = t.replace("@macro/" + m.getKey(), m.getValue());
            // Only quoted references change, so each referenced id declares itself even if no file
            // defines it.
            t = t.replace("\"@id/", "\"@+id/");
            // The jetifier pairs in dotted form, for class names written in layouts, e.g.
            // android.support.v7.widget.RecyclerView.
            for (String[] m : SUPPORT_TO_ANDROIDX) t = t.replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
            if (t.contains("<aapt:attr")) t = extractAaptAttrs(f, t);
            // A file is rewritten only when something changed.
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    /**
     * Inside each declare-styleable block, removes the format attribute from references to
     * android: attributes, whichever side of name it stands on. For example, <attr
     * name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>. Text
     * outside the blocks is kept as is.
     */
    static String dropStyleableFormats(String t) {
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // quoteReplacement stops $ and backslashes in the block from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Moves each inline {@code <aapt:attr>} into a sibling resource file and refers to it. */
    static String extractAaptAttrs(Path f, String t) throws IOException {
        // Each pass of the loop re-matches from the start of the current text, moves one block out
        // and splices a reference in, until no block is left; n numbers the new files within this
        // source file.
        Pattern p = Pattern.compile("<aapt:attr name=\"([^\"]+)\">\\s*([\\s\\S]*?)\\s*</aapt:attr>");
        String folder = f.getParent().getFileName().toString();
        // The source folder's qualifiers carry over, e.g. blocks from res/drawable-v24/x.xml go to
        // res/drawable-v24, res/animator-v24 or res/interpolator-v24.
        String quals = folder.contains("-") ? folder.substring(folder.indexOf('-')) : "";
        String stem = f.getFileName().toString().replace(".xml", "");
        int n = 0;
        Matcher m;
        while ((m = p.matcher(t)).find()) {
            // For nested blocks the lazy match would end at an inner closing tag, so the matcher
            // restarts at the last inner opening tag and the innermost block moves first; its
            // outer block is handled on a later pass.
            if (m.group(2).contains("<aapt:attr")) m.find(m.start(2) + m.group(2).lastIndexOf("<aapt:attr"));
            String attr = m.group(1), inner = m.group(2);
            // The attribute name picks the resource type, e.g. android:animation gives animator
            // and android:drawable gives drawable.
            String type = attr.contains("animation") ? "animator" : attr.contains("interpolator") ? "interpolator" : "drawable";
            // For example, the blocks of avd.xml become avd__0, avd__1 and so on.
            String name = stem + "__" + (n++);
            Path dir = f.getParent().getParent().resolve(type + quals);
            Files.createDirectories(dir);
            String ns = "";
            // The moved fragment no longer sits under the root that declared its prefixes. So each
            // of these three prefixes that it uses without declaring gets its declaration copied
            // from the source file onto the fragment's first tag.
            for (String x : new String[]{"android", "app", "aapt"}) {
                if (inner.contains(x + ":") && !inner.contains("xmlns:" + x)) {
                    Matcher nm = Pattern.compile("xmlns:" + x + "=\"[^\"]+\"").matcher(t);
                    if (nm.find()) ns += " " + nm.group();
                }
            }
            String body = inner.replaceFirst("^<([\\w.:-]+)", "<$1" + ns);
            Files.writeString(dir.resolve(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
            // the attribute goes on the enclosing element's start tag
            String before = t.substring(0, m.start()), after = t.substring(m.end());
            // The last '>' before the block is taken as the end of the enclosing start tag, and
            // the reference is inserted just before it, e.g. <target android:name="a"> becomes
            // <target android:name="a" android:animation="@animator/avd__0">.
            int open = before.lastIndexOf('>');
            before = before.substring(0, open) + " " + attr + "=\"@" + type + "/" + name + "\"" + before.substring(open);
            t = before + after;
        }
        // a file whose blocks all moved out may be left with an empty element: fine for aapt
        return t;
    }

    // ---- sources -------------------------------------------------------------------------------

    static void copySources(List<String> excludes) throws IOException {
        // Rebuilds target/gen-src/java from scratch on each run, copying every file of
        // src/main/java except the excluded paths and keeping relative paths.
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("gen-src/java");
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // Maven hands "$$" on as "$" in some places, so both spellings are compared as "$".
            String rel = src.relativize(f).toString().replace('\\', '/');
            // For example, ARouter$$Root$$x.java and ARouter$Root$x.java both compare as
            // ARouter$Root$x.java.
            String cmp = rel.replace("$$", "$");
            boolean skip = false;
            for (String e : excludes) {
                e = e.replace("$$", "$");
                // An exclude ending in / matches everything below that folder; otherwise it
                // matches the exact file or a folder of that name, e.g. com/a excludes
                // com/a/B.java but not com/ab/C.java.
                if (e.endsWith("/") ? cmp.startsWith(e) : (cmp.equals(e) || cmp.startsWith(e + "/"))) { skip = true; break; }
            }
            if (skip) continue;
            Path o = out.resolve(rel);
            Files.createDirectories(o.getParent());
            Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- resource ids --------------------------------------------------------------------------

    /** Pins every resource that the first commit's R classes number and that is defined now. */
    static Path writePublicIds(List<Path> aarRes) throws IOException {
        // Reads every R.java under src/main/java line by line, taking the latest inner class name
        // as the resource type and recording each int field with a 0x7f top byte; styleable fields
        // are skipped. The TreeMap keeps the output in type/name order, so the same input gives
        // the same file.
        Map<String, String> ids = new TreeMap<>();   // "type/name" -> 0x7f......
        Pattern field = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) { rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rFiles) {
            String type = null;
            for (String line : Files.readAllLines(r)) {
                Matcher c = cls.matcher(line);
                if (c.find()) { type = c.group(1); continue; }
                Matcher m = field.matcher(line);
                if (type != null && !type.equals("styleable") && m.find()) {
                    // Values may be hex or decimal; parsing as long keeps 0x7f...... values from
                    // overflowing an int.
                    long v = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
                    if ((v >>> 24) == 0x7f) ids.put(type + "/" + m.group(1), String.format("0x%08x", v));
                }
            }
        }
        // Definitions are gathered from the project res folder and the AAR folders, so pins are
        // written only for resources that still exist.
        Set<String> defined = new HashSet<>();
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/res"))) resDirs.add(base.resolve("src/main/res"));
        resDirs.addAll(aarRes);
        for (Path res : resDirs) collectDefined(res, defined);
        Path out = target.resolve("public-res/values");
        deleteTree(out.getParent());
        Files.createDirectories(out);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Every recorded id is also declared as an id item, so ids need no definition elsewhere to
        // be pinned.
        for (Map.Entry<String, String> e : ids.entrySet()) {
            String[] tn = e.getKey().split("/");
            if (tn[0].equals("id")) sb.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
        }
        Set<String> used = new HashSet<>();
        for (Map.Entry<String, String> e : ids.entrySet()) {
            String[] tn = e.getKey().split("/");
            // used keeps each number for the first name in key order, so a second name with the
            // same value gets no pin. The number written is swapped: for example, anim/fade at
            // 0x7f010000 is pinned as 0x7f040000, which swapApk later turns back into 0x7f010000.
            if ((tn[0].equals("id") || defined.contains(e.getKey())) && used.add(e.getValue()))
                sb.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(String.format("0x%08x", swap((int) Long.parseLong(e.getValue().substring(2), 16)))).append("\"/>\n");
        }
        sb.append("</resources>\n");
        Files.writeString(out.resolve("public.xml"), sb.toString());
        // Returns public-res, the folder above values, because aapt takes resource root folders.
        return out.getParent();
    }

    /**
     * Adds type/name keys that follow the R field naming. A file outside values gives its folder
     * type and its file name up to the first dot, e.g. layout-land/main.xml gives layout/main. In
     * values files, each named element counts: item takes its type attribute, every *-array tag
     * counts as array, and dots in names become underscores, e.g. style Theme.App gives
     * style/Theme_App.
     */
    static void collectDefined(Path res, Set<String> defined) throws IOException {
        for (Path d : list(res)) {
            String folder = d.getFileName().toString();
            String type = folder.contains("-") ? folder.substring(0, folder.indexOf('-')) : folder;
            for (Path f : list(d)) {
                String fn = f.getFileName().toString();
                if (!type.equals("values")) {
                    defined.add(type + "/" + fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.')));
                    continue;
                }
                String t = Files.readString(f);
                Matcher m = Pattern.compile("<(string|color|dimen|style|attr|integer|bool|array|string-array|integer-array|plurals|item|declare-styleable|fraction)(?=\\s)([^>]*)>").matcher(t);
                while (m.find()) {
                    Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group(2));
                    if (!n.find()) continue;
                    String tag = m.group(1), name = n.group(1);
                    if (tag.equals("item")) {
                        Matcher ty = Pattern.compile("type=\"([^\"]+)\"").matcher(m.group(2));
                        // Items without a type, such as those inside a style, define nothing
                        // themselves.
                        if (!ty.find()) continue;
                        tag = ty.group(1);
                    }
                    if (tag.endsWith("-array")) tag = "array";
                    // Styleables are skipped because writePublicIds never pins them; android:
                    // names belong to the framework.
                    if (tag.equals("declare-styleable")) continue;
                    if (name.startsWith("android:")) continue;
                    defined.add(tag + "/" + name.replace('.', '_'));
                }
            }
        }
    }

    // ---- aapt ----------------------------------------------------------------------------------

    static void runAapt(List<Path> aarRes, List<String> aarPackages, Path publicRes) throws Exception {
        // Runs aapt package once over the manifest, the framework resources, all resource folders
        // and the assets. It writes R sources to target/generated-sources/r and the packed
        // resources to target/resources.ap_, and a non-zero exit stops the build. The ids match
        // the committed numbering only after the swap is undone on both outputs below.
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk"));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        // The public-res folder always goes in, so the pins from writePublicIds apply.
        cmd.addAll(List.of("-S", publicRes.toString()));
        for (Path r : aarRes) cmd.addAll(List.of("-S", r.toString()));
        // A package shared by several AARs is listed once, in first-seen order, with entries
        // joined by colons.
        if (!aarPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", new LinkedHashSet<>(aarPackages))));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        swapApk(target.resolve("resources.ap_"));
        // The first commit's own R classes stay; core 1.7+ reads ColorStateListItem_android_lStar.
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                // Same relative path under src/main/java, e.g. a generated com/x/R.java checks
                // src/main/java/com/x/R.java.
                Path own = base.resolve("src/main/java").resolve(gen.relativize(r));
                // Where the project has a committed R class for that package, the generated one is
                // deleted, so only one definition is compiled.
                if (Files.exists(own)) { Files.delete(r); continue; }
                String t = swapJava(Files.readString(r));
                Files.writeString(r, t);
                Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar\\s*=\\s*(\\d+);").matcher(t);
                // The alias takes the same index as ColorStateListItem_lStar; this write replaces
                // the one just above.
                if (m.find() && !t.contains("ColorStateListItem_android_lStar"))
                    Files.writeString(r, t.replace(m.group(), m.group() + "\n        public static final int ColorStateListItem_android_lStar=" + m.group(1) + ";"));
            }
        }
    }

    // ---- attr first ----------------------------------------------------------------------------
    // aapt v1 insists that attr is the package's first type, while the first commit's R classes
    // number anim 0x7f01 and attr 0x7f04. aapt is given the two swapped, and the swap is undone in
    // every resource reference of its output (the table, the compiled XML, the library R files).

    static final int SWAP_A = 0x01, SWAP_B = 0x04;

    /**
     * Exchanges type numbers 1 and 4 in a 0x7f id and leaves everything else alone. For example,
     * 0x7f010005 becomes 0x7f040005 and 0x7f040002 becomes 0x7f010002, while 0x7f020000 and
     * 0x01010000 come back unchanged. Applying it twice restores the input.
     */
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == SWAP_A) return (id & 0xff00ffff) | (SWAP_B << 16);
        if (t == SWAP_B) return (id & 0xff00ffff) | (SWAP_A << 16);
        return id;
    }

    static String swapJava(String t) {
        // Only eight-digit lowercase literals of types 01 and 04 are rewritten, e.g. 0x7f010000
        // becomes 0x7f040000; other numbers in the source stay as they are.
        Matcher m = Pattern.compile("0x7f0[14][0-9a-f]{4}").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Copies every entry of the packed resources into resources.tmp, patching the table and binary
     * XML entries in memory, then moves the copy over the original.
     */
    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("resources.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] b;
                try (InputStream s = in.getInputStream(e)) { b = s.readAllBytes(); }
                java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(bb);
                else if (b.length > 8 && bb.getShort(0) == 0x0003) swapXml(bb);
                ZipEntry o = new ZipEntry(e.getName());
                // ZipOutputStream needs the size and CRC up front for stored entries, so they are
                // computed from the patched bytes; other entries use its default deflate method.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(b.length);
                    o.setCompressedSize(b.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(b);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Reads the type byte at offset 3 of the value. For these four type codes, the four data bytes
     * after the type byte go through swap; any other value is left as is.
     */
    static void swapValue(java.nio.ByteBuffer b, int at) {   // a Res_value at 'at'
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    /**
     * Walks the chunks after the file header, up to the total size given in that header, stepping
     * by each chunk's own size. A 0x0180 chunk has each 4-byte word of its body swapped. For a
     * 0x0102 chunk, the attribute start, stride and count are read from its extension, and the
     * value 12 bytes into each attribute is patched. For a 0x0104 chunk, the one value one word
     * past the header is patched.
     */
    static void swapXml(java.nio.ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                int start = b.getShort(ext + 8) & 0xffff, stride = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * stride + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    /**
     * Visits the top-level chunks and patches only a 0x0200 chunk whose package id at offset 8 is
     * 0x7f, leaving other packages untouched.
     */
    static void swapTable(java.nio.ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos);
            pos += size;
        }
    }

    /**
     * First exchanges the offsets of type-name strings 0 and 3 in the pool found through offset
     * 268, so the names follow ids 1 and 4. It then walks the child chunks, renumbering the type
     * id byte at offset 8 of each 0x0201 and 0x0202 chunk and, in 0x0201 chunks, patching every
     * entry that is present.
     */
    static void swapPackage(java.nio.ByteBuffer b, int pkg) {
        int typeStrings = pkg + b.getInt(pkg + 268);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        // The string index is the type id minus 1, so SWAP_A and SWAP_B give slots 0 and 3.
        int a = b.getInt(offsets + 4 * (SWAP_A - 1));
        b.putInt(offsets + 4 * (SWAP_A - 1), b.getInt(offsets + 4 * (SWAP_B - 1)));
        b.putInt(offsets + 4 * (SWAP_B - 1), a);
        int pos = pkg + (b.getShort(pkg + 2) & 0xffff), end = pkg + b.getInt(pkg + 4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                int swapped = id == SWAP_A ? SWAP_B : id == SWAP_B ? SWAP_A : id;
                b.put(pos + 8, (byte) swapped);
            }
            if (type == 0x0201) {
                // count entry offsets follow the chunk header, each relative to the entry start
                // stored at offset 16.
                int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + header + 4 * i);
                    // An offset of -1 marks an entry that is absent from this chunk.
                    if (off == -1) continue;
                    int e = entries + off;
                    int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // With flag 0x0001 set, the entry is read as a map: the id at offset 8 and the
                    // leading id of each 12-byte item are swapped, and the value after that id is
                    // patched. Otherwise one value follows the entry header.
                    if ((flags & 0x0001) != 0) {
                        b.putInt(e + 8, swap(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int k = 0; k < n; k++) {
                            int m = e + esize + 12 * k;
                            b.putInt(m, swap(b.getInt(m)));
                            swapValue(b, m + 4);
                        }
                    } else {
                        swapValue(b, e + esize);
                    }
                }
            }
            pos += size;
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    static List<Path> list(Path d) throws IOException {
        // A missing folder gives an empty list; sorting makes each walk over files happen in the
        // same order on every run.
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent folder (a/b/c before a/b before a),
            // so each folder is empty when deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
