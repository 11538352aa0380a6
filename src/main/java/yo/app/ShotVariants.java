package yo.app;

import java.util.Arrays;
import java.util.List;

/**
 * The variants that store shots are taken in. Each names the location per scene index; a null
 * name keeps the scene's own.
 */
public class ShotVariants {
    private static final List<Variant> all = Arrays.asList(
            new Variant("en", new String[8]),
            new Variant("de", new String[] {"Berlin", null, "New York", "Bali", "Tokio", "Prag", "Mansfield", "Innsbruck"}),
            new Variant("fr", new String[] {"Paris", null, "New York", "Bali", "Tokyo", "Prague", "Mansfield", "Innsbruck"}));
    private static Variant selected = all.get(0);

    public static List<Variant> getAll() {
        return all;
    }

    public static void select(Variant variant) {
        selected = variant;
    }

    public static class Variant {
        public final String id;
        public final String[] locationNames;

        public Variant(String id, String[] locationNames) {
            this.id = id;
            this.locationNames = locationNames;
        }
    }
}
