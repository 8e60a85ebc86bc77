/*
 * A callback that a child view such as ChartView uses to ask for the bra fit guide.
 */
package com.evvania.android.widget.sizeguide;

public interface RadioSelectorInterface {

    void selectBraFitGuide();

}
