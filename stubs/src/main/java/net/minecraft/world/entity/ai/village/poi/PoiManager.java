// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiManager (scans the level's blocks; no tickets).
package net.minecraft.world.entity.ai.village.poi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class PoiManager {
    private final LevelReader level;

    public PoiManager(LevelReader level) {
        this.level = level;
    }

    public Stream<PoiRecord> getInRange(Predicate<Holder<PoiType>> typePredicate, BlockPos origin, int radius, Occupancy occupancy) {
        List<Holder.Reference<PoiType>> types = BuiltInRegistries.POINT_OF_INTEREST_TYPE.listElements().filter(typePredicate::test).toList();
        List<PoiRecord> records = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-radius, -radius, -radius), origin.offset(radius, radius, radius))) {
            if (pos.distSqr(origin) > (double) radius * radius) continue;
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) continue;
            for (Holder.Reference<PoiType> type : types) {
                if (type.value().is(state)) records.add(new PoiRecord(pos.immutable(), type));
            }
        }
        return records.stream().filter(occupancy.test);
    }

    /**
     * Only ANY exists here. Vanilla also has HAS_SPACE and IS_OCCUPIED, which filter on free
     * tickets.
     */
    public enum Occupancy {
        ANY(record -> true);

        private final Predicate<? super PoiRecord> test;

        Occupancy(Predicate<? super PoiRecord> test) {
            this.test = test;
        }
    }
}
