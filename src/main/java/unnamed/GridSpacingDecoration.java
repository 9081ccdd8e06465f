package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half the given dimension on each side of every item, so neighbouring grid items are spaced
 * by the whole dimension.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int halfSpacing;

    public GridSpacingDecoration(Context context, int dimenRes) {
        // Integer halving drops an odd pixel: a 9 px dimension gives 4 px per side, so neighbours
        // sit 8 px apart.
        halfSpacing = context.getResources().getDimensionPixelSize(dimenRes) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
