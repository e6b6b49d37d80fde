// Stand-in for AnyLayer 3.x: entry points for dialog and popup layers.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context, null);
    }

    public static DialogLayer popup(View anchor) {
        return new DialogLayer(anchor.getContext(), anchor);
    }
}
