package com.fendelia.partner.core.data.customwidgets;

/**
 * Single callback, handleSlide, with no arguments or result, for implementers to react to a slide.
 */
public interface SlideButtonListener {
    void handleSlide();
}
