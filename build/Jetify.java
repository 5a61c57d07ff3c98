/*
 * Rewrites every .class file under the folder given as the first argument, in place, replacing
 * class-name prefixes listed in MAP by way of an ASM ClassRemapper. All paths are gathered first;
 * then each file is read, passed through the remapper into a ClassWriter and written back over
 * itself.
 */
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Rewrites the android.support names in a folder of classes to their AndroidX names, as Jetifier does. */
public class Jetify {
    /**
     * Entries are tried in order and the first matching prefix wins, so a specific class must stay
     * above the package prefix it falls under; android/support/v4/view/ViewPager matches its own
     * entry before android/support/v4/view/ can.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // Keeps the remainder after the prefix, so android/support/v4/view/ViewCompat
                    // becomes androidx/core/view/ViewCompat; a name with no matching prefix comes
                    // back unchanged.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        List<Path> files = new ArrayList<>();
        // Paths are collected into a list before any file is rewritten, so the walk finishes
        // before writing begins.
        Files.walk(Paths.get(args[0])).filter(p -> p.toString().endsWith(".class")).forEach(files::add);
        for (Path p : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(p));
            // With flag 0, ASM computes neither max stack sizes nor frames, and the values read
            // from the input are written back as they are.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
        }
    }
}
