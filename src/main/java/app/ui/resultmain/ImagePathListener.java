package app.ui.resultmain;

/** Told when the picture of the result at a grid position was stored under a new path. */
public interface ImagePathListener {
    /**
     * position is the grid index; imagePath is the new stored path.
     */
    void onImagePathChanged(int position, String imagePath);
}
