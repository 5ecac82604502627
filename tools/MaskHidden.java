import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step (tools/android-prep.sh): the app was written against the public Android API, in which
 * Context.getUserId() is hidden; android-all (Robolectric's full framework) declares it, so
 * BaseActivity's own String getUserId() would not compile. Writes copies of Context and
 * ContextWrapper without that hidden method for javac only; the copies are removed from the
 * classes directory after compiling (process-classes), so tests run on the real framework.
 * Usage: java -cp asm.jar tools/MaskHidden.java android-all.jar outdir
 */
public class MaskHidden {
    public static void main(String[] args) throws Exception {
        try (JarFile jar = new JarFile(args[0])) {
            for (String name : new String[] {"android/content/Context", "android/content/ContextWrapper"}) {
                ClassReader reader;
                try (InputStream in = jar.getInputStream(jar.getEntry(name + ".class"))) {
                    reader = new ClassReader(in);
                }
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String n, String desc, String sig, String[] ex) {
                        return "getUserId".equals(n) && "()I".equals(desc) ? null : super.visitMethod(access, n, desc, sig, ex);
                    }
                }, 0);
                Path out = Path.of(args[1], name + ".class");
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
