// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag tag) { return list.set(i, tag); }
    @Override public void add(int i, Tag tag) { list.add(i, tag); }
    @Override public Tag remove(int i) { return list.remove(i); }
    public Optional<String> getString(int i) {
        return i < size() && get(i) instanceof StringTag s ? Optional.of(s.value()) : Optional.empty();
    }
    public Optional<CompoundTag> getCompound(int i) {
        return i < size() && get(i) instanceof CompoundTag c ? Optional.of(c) : Optional.empty();
    }
    @Override public byte getId() { return TAG_LIST; }
    @Override
    public void write(DataOutput out) throws IOException {
        // Takes the type from the first element and checks no others; Minecraft wraps mixed
        // elements.
        out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
        out.writeInt(list.size());
        for (Tag tag : list) tag.write(out);
    }
}
