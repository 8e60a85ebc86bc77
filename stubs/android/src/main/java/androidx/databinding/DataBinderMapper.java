// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime; only 9.0.0 is served,
// and the in-tree mapper overrides just collectDependencies, so it fits no real version): a
// mapper from layouts to data-binding classes that names the mappers it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
