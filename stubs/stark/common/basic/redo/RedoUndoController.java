package stark.common.basic.redo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's redo/undo helper: a history of snapshots and the position of the
 * current one. addDo drops the snapshots after the current one; undo / redo move the position and
 * hand the snapshot found there to the listeners.
 */
public class RedoUndoController<T> {

    public interface IListener<T> {
        void onDoChanged();

        void onUndo(T t);

        void onRedo(T t);
    }

    private final List<T> history = new ArrayList<>();
    private final List<IListener<T>> listeners = new ArrayList<>();
    private int index = -1;

    public void addListener(IListener<T> listener) {
        listeners.add(listener);
    }

    public void delListener(IListener<T> listener) {
        listeners.remove(listener);
    }

    public void addDo(T t) {
        history.subList(index + 1, history.size()).clear();
        history.add(t);
        index++;
        for (IListener<T> listener : listeners) listener.onDoChanged();
    }

    public boolean canUndo() {
        return index > 0;
    }

    public boolean canRedo() {
        return index < history.size() - 1;
    }

    public void undo() {
        if (!canUndo()) return;
        T t = history.get(--index);
        for (IListener<T> listener : listeners) listener.onUndo(t);
    }

    public void redo() {
        if (!canRedo()) return;
        T t = history.get(++index);
        for (IListener<T> listener : listeners) listener.onRedo(t);
    }

    public void clear() {
        history.clear();
        index = -1;
        for (IListener<T> listener : listeners) listener.onDoChanged();
    }
}
