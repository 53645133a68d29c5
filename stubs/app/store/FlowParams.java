// Stand-in for the billing library's purchase flow parameters.
package app.store;

import app.utils.UpdateParams;

import java.util.ArrayList;
import java.util.List;

public final class FlowParams {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList extras;
    public List productList;
}
