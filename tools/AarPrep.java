import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec:exec, phase generate-sources) with Java's single-file launcher:
 *   java tools/AarPrep.java BASEDIR
 * 1. target/aar/main/*.aar -> classes.jar (+ libs/*.jar) unpacked into target/classes,
 *    target/aar/test/*.aar -> into target/test-classes (Maven ignores classes inside an AAR).
 *    Old android.support references (material-calendarview 1.4.3) are renamed to androidx.
 * 2. each AAR's res/ -> target/aar-res/NAME/res; its manifest package -> --extra-packages.
 * 3. aapt (v1) -> the app's R.java (target/generated-sources/aapt) and the binary resources apk
 *    target/aapt/resources.ap_; a small R class per library package that extends the app's R.
 * 4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AarPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // jetifier-like renames, only what material-calendarview 1.4.3 uses
    static final String[][] RENAME = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/BetterViewPager", "androidx/viewpager/widget/BetterViewPager"},
        {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a.length > 0 ? a[0] : ".").toAbsolutePath().normalize();
        Path target = base.resolve("target");
        List<String> pkgs = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> done = new HashSet<>();
        unpack(target.resolve("aar/main"), target.resolve("classes"), target.resolve("aar-res"), pkgs, resDirs, done);
        unpack(target.resolve("aar/test"), target.resolve("test-classes"), target.resolve("aar-res"), pkgs, resDirs, done);
        String appPkg = manifestPackage(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        pkgs.remove(appPkg);
        pkgs.add("org.litepal");   // MyFg reads org.litepal.R.string.app_name; the LitePal stand-in has no AAR

        Path gen = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("aapt/resources.ap_");
        Path assets = Files.isDirectory(base.resolve("src/main/assets")) ? base.resolve("src/main/assets") : target.resolve("aapt/assets");
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        Files.createDirectories(assets);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(), "-A", assets.toString(),
            "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // No --extra-packages: that makes a full copy of R.java (3 MB) per library package. Instead the
        // library R classes below extend the app's R classes; the JVM resolves static fields through
        // superclasses, so library bytecode reading com.foo.R$id.bar finds the app's value.
        Files.writeString(target.resolve("aapt/command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, command in target/aapt/command.txt");
        Path appR = gen.resolve(appPkg.replace('.', '/') + "/R.java");
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (tm.find()) types.add(tm.group(1));
        for (String pkg : new TreeSet<>(pkgs)) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated: resolves to " + appPkg + ".R */\npublic final class R {\n    private R() {}\n");
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg,
            "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n" +
            "android_merged_resources=" + base.resolve("src/main/res") + "\n" +
            "android_merged_assets=" + assets + "\n" +
            "android_resource_apk=" + apk + "\n" +
            "android_custom_package=" + appPkg + "\n");
    }

    static String manifestPackage(String xml) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static void unpack(Path aarDir, Path classesOut, Path resRoot, List<String> pkgs, List<Path> resDirs, Set<String> done) throws IOException {
        if (!Files.isDirectory(aarDir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Files.createDirectories(classesOut);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            if (!done.add(name)) continue;   // test scope copy also holds the compile scope AARs
            Path resOut = resRoot.resolve(name);
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unpackJar(in, classesOut); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String pkg = manifestPackage(new String(z.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (pkg != null) pkgs.add(pkg);
                    } else if (n.startsWith("res/")) {
                        Path out = resOut.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = z.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/values") && n.endsWith(".xml")) data = fixValues(new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                        hasRes = true;
                    }
                }
            }
            if (hasRes) {
                declareForwardIds(resOut.resolve("res"));
                resDirs.add(resOut.resolve("res"));
            }
        }
    }

    /** aapt2-era AAR values that aapt v1 rejects: the <id name="x"/> shorthand, and a format given
     *  to a framework attr inside a declare-styleable ("android:translationX has already been defined"). */
    static String fixValues(String xml) {
        return xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=")
                  .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:")
                  .replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
    }

    /** aapt2 lets a layout name @id/x before the @+id/x that creates it; aapt v1 does not.
     *  Declare every such id of a library in an extra values file. */
    static void declareForwardIds(Path res) throws IOException {
        Set<String> used = new TreeSet<>(), defined = new HashSet<>();
        Pattern ref = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\""), def = Pattern.compile("type=\"id\"\\s+name=\"([^\"]+)\"");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String x = Files.readString(f);
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            Matcher m = (values ? def : ref).matcher(x);
            while (m.find()) (values ? defined : used).add(m.group(1));
        }
        used.removeAll(defined);
        if (used.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : used) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/aapt1_forward_ids.xml"), sb.append("</resources>\n").toString());
    }

    static void unpackJar(InputStream raw, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(raw);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
            byte[] b = zin.readAllBytes();
            if (n.endsWith(".class") && new String(b, "ISO-8859-1").contains("android/support/")) {
                b = renameClass(b);
                n = rename(n);
            }
            Path f = out.resolve(n);
            Files.createDirectories(f.getParent());
            Files.write(f, b);
        }
    }

    static String rename(String s) {
        for (String[] r : RENAME) s = s.replace(r[0], r[1]);
        return s;
    }

    /** Rewrites the CONSTANT_Utf8 entries of a class file; everything else is copied as is. */
    static byte[] renameClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(rename(in.readUTF())); break;
                case 3: case 4: out.writeInt(in.readInt()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        return bos.toByteArray();
    }
}
