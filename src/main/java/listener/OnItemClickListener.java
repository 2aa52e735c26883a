package listener;

import app.meldanor.data.MeldanorEntry;

/** A tap on a catalogue entry in a grid. */
public interface OnItemClickListener {
    void onItemClick(MeldanorEntry entry);
}
