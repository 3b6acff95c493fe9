/* Stands in for Material's CheckableImageButton.SavedState: the view's saved state and whether it was checked. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class SavedState extends AbsSavedState {
    public boolean checked;
    /** The parent view's state (AbsSavedState.getSuperState). */
    public final Parcelable superState;

    public SavedState(Parcelable superState) {
        super(superState);
        // Material's SavedState has no such field and gives the parent state only through
        // getSuperState; this stub also keeps a copy here.
        this.superState = getSuperState();
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        superState = getSuperState();
        checked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
