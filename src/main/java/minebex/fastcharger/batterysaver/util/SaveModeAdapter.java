/*
 * Renders SaveMode rows. It reuses a recycled row when the ListView offers one and inflates the
 * given layout otherwise, then shows the mode's name and its running mark.
 */
package minebex.fastcharger.batterysaver.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import minebex.fastcharger.batterysaver.R;

import java.util.ArrayList;

/**
 * Shows each save mode by name in the given row layout, and marks the one that runs.
 */
public class SaveModeAdapter extends ArrayAdapter<SaveMode> {

    private final int layout;

    public SaveModeAdapter(Context context, int layout, ArrayList<SaveMode> modes, int selected) {
        super(context, layout, modes);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout must contain tv_mode_name and img_mode_running, since every row looks
        // both up.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        SaveMode mode = getItem(position);
        ((TextView) row.findViewById(R.id.tv_mode_name)).setText(mode.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so names line up; it is set on every
        // call, so a recycled row never keeps another mode's mark.
        row.findViewById(R.id.img_mode_running).setVisibility(mode.getRunning() == 1 ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
