// Stand-in for JEI's mezz.jei.api.helpers.IJeiHelpers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
