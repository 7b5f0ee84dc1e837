package com.fendelia.partner.ui.base;

/**
 * This is a base View class that can be attached to activities or fragments during any phase of
 * their View lifecycle
 * It is used as a view layer in the MVP design pattern
 */
public interface MvpView {

}
