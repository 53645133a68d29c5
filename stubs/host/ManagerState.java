// Stand-in for androidx's fragment-manager state: only what ParcelCreator builds.
package host;

import java.util.ArrayList;

public final class ManagerState {
    public ArrayList activeKeys;
    public ArrayList addedKeys;
    public RecordState[] records;
    public int recordIndex;
    public String primaryKey;
    public ArrayList stateKeys;
    public ArrayList entryStates;
    public ArrayList namedRequests;
}
