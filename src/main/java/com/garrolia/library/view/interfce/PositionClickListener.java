package com.garrolia.library.view.interfce;

/**
 * Item click of the list fragments, by position.
 */
public interface PositionClickListener {
    void clicklistener(int position);
}
