// Stand-in for JEI's mezz.jei.api.gui.ITickTimer.
package mezz.jei.api.gui;

public interface ITickTimer {
    int getValue();

    int getMaxValue();
}
