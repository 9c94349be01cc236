/*
 * Keeps per-player feeding counts in world save data: how many times each player fed someone and
 * how many times each was fed. Callers get the one shared instance from get, which creates it
 * empty or builds it through load. The increment methods change the map and mark the data dirty.
 * save then writes it as a Stats list of compound tags, each holding the UUID split into two longs
 * plus the two counts, which is the same layout load reads back.
 */
package th.in.tamkungz.letyourfriendeating.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * การจัดเก็บสถิติการป้อนอาหารของผู้เล่น
 * - เก็บจำนวนการป้อนอาหารผู้อื่น
 * - เก็บจำนวนการถูกป้อนอาหาร
 * - ใช้ NBT สำหรับการบันทึก/โหลดข้อมูล
 * 
 * @see SavedData ข้อมูลที่เก็บใน world save
 */
public class FeedStatsSavedData extends SavedData {
    // ชื่อของข้อมูลที่จะเก็บ
    private static final String DATA_NAME = "letyourfriendeating_stats";
    
    // แผนที่เก็บสถิติของผู้เล่น (UUID -> PlayerStats)
    private final Map<UUID, PlayerStats> statsMap = new HashMap<>();

    /**
     * โหลดข้อมูลจาก NBT
     */
    public static FeedStatsSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        FeedStatsSavedData data = new FeedStatsSavedData();
        
        // A save without a Stats key gives an empty list here, so the data loads with no entries.
        ListTag statsList = tag.getList("Stats", Tag.TAG_COMPOUND);
        for (Tag tagEntry : statsList) {
            CompoundTag compound = (CompoundTag) tagEntry;
            long msb = compound.getLong("UUIDMost");
            long lsb = compound.getLong("UUIDLeast");
            
            if (msb != 0 || lsb != 0) {
                UUID uuid = new UUID(msb, lsb);
                PlayerStats stats = new PlayerStats();
                stats.fedCount = compound.getInt("Fed");
                stats.eatenCount = compound.getInt("Eaten");
                // A UUID that appears twice in the list overwrites its earlier entry, so the last
                // one read wins.
                data.statsMap.put(uuid, stats);
            }
        }
        
        return data;
    }

    /**
     * บันทึกข้อมูลไปเป็น NBT
     */
    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag statsList = new ListTag();
        
        // HashMap iteration order is not fixed, so the order of entries in the written list can
        // differ between saves.
        statsMap.forEach((uuid, stats) -> {
            CompoundTag compound = new CompoundTag();
            compound.putLong("UUIDMost", uuid.getMostSignificantBits());
            compound.putLong("UUIDLeast", uuid.getLeastSignificantBits());
            compound.putInt("Fed", stats.fedCount);
            compound.putInt("Eaten", stats.eatenCount);
            statsList.add(compound);
        });
        
        tag.put("Stats", statsList);
        return tag;
    }

    /**
     * รับ instance ของ saved data
     */
    @SuppressWarnings("deprecation")
    public static FeedStatsSavedData get(ServerLevel level) {
        // computeIfAbsent returns the instance already held by this level's data storage.
        // Otherwise it creates one through the no-argument constructor, or through load when a
        // saved file exists, so all callers on one level share the same map.
        return level.getDataStorage().computeIfAbsent(
            new SavedData.Factory<>(FeedStatsSavedData::new, FeedStatsSavedData::load, DataFixTypes.LEVEL),
            DATA_NAME
        );
    }

    public void incrementFedCount(UUID feederId) {
        // The first increment for a player creates zeroed stats, so a new feeder goes from 0 to 1.
        // setDirty is needed or the change is not written on the next save.
        statsMap.computeIfAbsent(feederId, k -> new PlayerStats()).fedCount++;
        setDirty();
    }

    public void incrementEatenCount(UUID targetId) {
        statsMap.computeIfAbsent(targetId, k -> new PlayerStats()).eatenCount++;
        setDirty();
    }

    public PlayerStats getStats(UUID playerId) {
        // An unknown player gets a new zeroed PlayerStats that is not put in the map, so changes
        // made to it are never saved.
        return statsMap.getOrDefault(playerId, new PlayerStats());
    }

    /**
     * สถิติของผู้เล่น
     */
    public static class PlayerStats {
        public int fedCount = 0;
        public int eatenCount = 0;
    }
}
