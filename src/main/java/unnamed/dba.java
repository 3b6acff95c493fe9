package unnamed;

import java.util.List;

/** A repeated string field (ProtocolStringList). */
public interface dba extends List {
}
