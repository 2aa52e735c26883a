package gallery;

/** A tap on a device image. */
public interface OnImageClickListener {
    void onImageClick(ImageItem image);
}
