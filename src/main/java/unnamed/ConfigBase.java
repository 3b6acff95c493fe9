/*
 * Base for configs that expose a name and an optional namespace; toString returns the name.
 */
package unnamed;

import java.util.Optional;

public abstract class ConfigBase {
    public abstract Optional getNamespace();

    public abstract String getName();

    @Override
    public final String toString() {
        return getName();
    }
}
