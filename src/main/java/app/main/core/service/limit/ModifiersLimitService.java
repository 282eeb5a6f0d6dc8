package app.main.core.service.limit;

import com.quavara.shovelius.data.config.modifiersLimit.ModifiersLimit;

import app.storage.KeyValueStore;

import core.callback.Callback;

/**
 * Counts, under MODIFIERS_LIMIT_COUNT, the launches that were allowed to modify pages.
 */
public class ModifiersLimitService {
    public final KeyValueStore store;

    public ModifiersLimitService(KeyValueStore store) {
        this.store = store;
    }

    public void check(ModifiersLimit modifiersLimit, Callback<Boolean> onResult, Callback<Throwable> onError) {
        boolean canModify;
        try {
            // A missing counter counts as 0. For example, count 3 allows calls 1 to 3 and refuses
            // from the fourth. A null limit count throws on unboxing and goes to onError.
            int count = store.contains("MODIFIERS_LIMIT_COUNT") ? store.<Integer>get("MODIFIERS_LIMIT_COUNT", Integer.class) : 0;
            canModify = count < modifiersLimit.count;
            if (canModify) {
                store.put("MODIFIERS_LIMIT_COUNT", count + 1);
            }
        } catch (Exception e) {
            onError.onResult(e);
            return;
        }
        // onResult runs outside the try, so its own exceptions do not reach onError.
        onResult.onResult(canModify);
    }
}
