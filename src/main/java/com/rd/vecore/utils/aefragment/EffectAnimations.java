/*
 * Turns effect resources into AnimationEffects lists, and flattens a list of resources so that
 * resources of different kinds stop overlapping in time. getAnimations picks a generator: the one
 * registered for the effect type, or a new FilterEffectGenerator when a filter id is set.
 * mergeResources groups sources by key, using the type ordinal for typed effects and the filter id
 * otherwise. Within a key, overlapping resources are unioned; a resource of another key that comes
 * later in the list cuts time out of the earlier queued entries.
 */
package com.rd.vecore.utils.aefragment;

import android.graphics.Matrix;
import android.util.SparseArray;

import com.rd.vecore.models.EffectResourceStore;
import com.rd.vecore.models.EffectType;
import com.rd.vecore.models.internal.EffectResource;
import com.rd.xpk.editor.modal.AnimationEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 存放与管理各种特效动画
 */
public class EffectAnimations {

    static Matrix matrix = new Matrix();

    public interface EffectGenerator {
        List<AnimationEffects> generate(float start, float end, EffectResourceStore resource);
    }

    /**
     * Generators by effect type, filled once by the static block; getAnimations gives null for a
     * type with no entry.
     */
    private static Map<EffectType, EffectGenerator> generators = new HashMap<>();

    static {
        register(EffectType.AWAKENE, new AwakenEffectGenerator());
        register(EffectType.HEARTBEAT, new HeartbeatEffectGenerator());
        register(EffectType.TREMBLE, new TrembleEffectGenerator());
        register(EffectType.SPOTLIGHT, new RandomEffectGenerator());
    }

    private static void register(EffectType type, EffectGenerator effectGenerator) {
        generators.put(type, effectGenerator);
    }

    /**
     * 获取动画(区分动画封装与使用)
     *
     * @param effect 特效资源
     */
    public static List<AnimationEffects> getAnimations(EffectResource effect) {
        // Stays null when no generator applies or the range is empty or inverted (start >= end),
        // so callers must handle null.
        List<AnimationEffects> animationEffects = null;
        // A filter id other than -1 takes precedence: when both a type and a filter id are set,
        // the filter branch runs.
        if (effect.getEffectType() != null && effect.getFilterId() == -1) {
            EffectGenerator generator = generators.get(effect.getEffectType());
            if (effect.getStartTime() < effect.getEnd() && generator != null) {
                animationEffects = generator.generate(effect.getStartTime(), effect.getEnd(), effect);
            }
        } else if (effect.getFilterId() != -1) {
            EffectGenerator generator = new FilterEffectGenerator(effect.getFilterId());
            if (effect.getStartTime() < effect.getEnd() && generator != null) {
                animationEffects = generator.generate(effect.getStartTime(), effect.getEnd(), effect);
            }
        }

        return animationEffects;
    }

    /**
     * merge resources together which have the same type/resource id and common timeline
     */
    public static boolean mergeResources(List<EffectResource> mergedResources, List<EffectResource> sources) {
        // False tells the caller that mergedResources was not filled, because zero or one source
        // has nothing to merge.
        if (sources.size() <= 1)
            return false;
        int sourceSize = sources.size();
        // Filter-keyed and type-keyed groups are kept apart, so a filter id and a type ordinal
        // with the same number never share a queue.
        SparseArray<List<EffectResource>> groups = new SparseArray();
        SparseArray<List<EffectResource>> typeGroups = new SparseArray();
        for (int i = 0; i < sourceSize; i++) {
            EffectResource e1 = sources.get(i);
            int id;
            List<EffectResource> queue;
            SparseArray<List<EffectResource>> target;
            if (e1.getEffectType() != null && e1.getFilterId() == -1) {
                id = e1.getEffectType().ordinal();
                target = typeGroups;
                queue = target.get(id);
            } else {
                id = e1.getFilterId();
                target = groups;
                queue = target.get(id);
            }
            // A queue is built only at the first resource of its key, and that pass scans every
            // later source, so later resources with an already-seen key are skipped at this level.
            if (queue == null) {
                queue = new ArrayList<>();
                // e1 enters the queue as the caller's own object while later entries are copies,
                // so the trimming below can change e1 inside sources.
                target.append(id, queue);
                // adding e1 and subsequent resource.
                queue.add(e1);
                for (int j = i + 1; j < sources.size(); j++) {
                    EffectResource effect = sources.get(j);
                    // Same key: a non-overlapping resource is appended; an overlapping one is
                    // unioned with the queue and replaces every entry the union covers.
                    if (effect.getEffectType() == e1.getEffectType() && effect.getFilterId() == e1.getFilterId()) {
                        // if resource[j] has overlap with any resources existed.
                        if (!effect.overlapsAny(queue)) {
                            // merge directly
                            queue.add(new EffectResource(effect));
                        } else {
                            // get the union with resource[j], and remove them from queue.
                            EffectResource newEffect = new EffectResource(effect);
                            newEffect.mergeAll(queue);
                            ListIterator<EffectResource> iterator = queue.listIterator();
                            while (iterator.hasNext()) {
                                EffectResource existing = iterator.next();
                                if (newEffect.covers(existing)) {
                                    iterator.remove();
                                }
                            }
                            queue.add(newEffect);
                        }
                        // The continue skips the trimming below, so resources of the same key
                        // never cut each other.
                        continue;
                    }

                    // A resource of another key cuts time from this queue: covered entries are
                    // removed, entries that cover it are split around it, and partial overlaps are
                    // shortened at the shared edge.
                    ListIterator<EffectResource> iterator = queue.listIterator();
                    while (iterator.hasNext()) {
                        EffectResource existing = iterator.next();
                        // if effect covers existing, existing disappears
                        if (effect.covers(existing)) {
                            iterator.remove();
                        } else if (existing.covers(effect)) {
                            // Example: existing 0–10 and effect 3–5 leave 0–3 and 5–10; a
                            // zero-length side is not added. ListIterator.add inserts before the
                            // cursor, so the new parts are not visited again by this loop.
                            iterator.remove();
                            // break existing into two parts.
                            if (existing.getStartTime() < effect.getStartTime()) {
                                iterator.add(new EffectResource(existing.getFilterId(), existing.getEffectType(),
                                        existing.getStartTime(), effect.getStartTime(),
                                        existing.getResourceStore()));
                            }
                            if (effect.getEnd() < existing.getEnd()) {
                                iterator.add(new EffectResource(existing.getFilterId(), existing.getEffectType(),
                                        effect.getEnd(), existing.getEnd(),
                                        existing.getResourceStore()));
                            }
                        } else if (effect.overlaps(existing)) {
                            // If existing.start < effect.start < existing.end, set existing.end = effect.start
                            if (existing.getEnd() > effect.getStartTime() && existing.getStartTime() < effect
                                    .getStartTime()) {
                                // Example: existing 0–4 and effect 3–6 leave existing as 0–3.
                                existing.setEnd(effect.getStartTime());
                            }
                            // If effect.start < existing.start < effect.end, set existing.start = effect.end
                            else if (existing.getStartTime() < effect.getEnd() && existing.getStartTime() >
                                    effect.getStartTime()) {
                                // Example: existing 4–8 and effect 3–6 leave existing as 6–8.
                                existing.setStartTime(effect.getEnd());
                            }
                        }
                    }
                }

            }
        }
        // SparseArray iterates keys in ascending order, so output is grouped by type ordinal, then
        // by resource id, not by source order.
        for (int i = 0; i < typeGroups.size(); i++) {
            mergedResources.addAll(typeGroups.valueAt(i));
        }
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            mergedResources.addAll(groups.valueAt(i));
        }
        // True whenever there were two or more sources, even if nothing overlapped.
        return true;
    }
}
