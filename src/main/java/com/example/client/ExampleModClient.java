/*
 * Wires up the mod's client side at startup. Packet receivers copy server data into client-side
 * state holders. The player's inventory screen gets hooks that draw the extra-slots panel and
 * route clicks to it. Several tooltip listeners rewrite or extend the same mutable list of lines,
 * and each one's insertion point depends on what earlier listeners left there, so their
 * registration order matters. The last listener moves the mod-name line to the end. HUD overlays,
 * keybindings and other client handlers are registered after that.
 */
package com.example.client;

import com.example.ModItems;
import com.example.SoupContents;
import com.example.WeaponMasteryType;
import com.example.network.CarriedItemSyncPacket;
import com.example.network.SyncPlayerDataPacket;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import org.lwjgl.glfw.GLFW;

public class ExampleModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client side of the version check
        com.example.VersionCheckClient.registerClient();

        // Receive carried item sync
        ClientPlayNetworking.registerGlobalReceiver(
                CarriedItemSyncPacket.TYPE,
                (packet, context) -> {
                    // The player is null while no world is loaded, and the packet is then dropped.
                    // setCarried replaces the stack held on the cursor in the open container menu,
                    // which is the inventory menu when no other screen is open.
                    LocalPlayer player = Minecraft.getInstance().player;
                    if (player != null) {
                        player.containerMenu.setCarried(packet.item());
                    }
                }
        );

        // Receive player data sync
        ClientPlayNetworking.registerGlobalReceiver(
                SyncPlayerDataPacket.TYPE,
                (packet, context) -> {
                    com.example.client.ClientPlayerData.receive(packet.data());
                }
        );
        // Client receiver to update increased capacity state from server
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.HasIncreasedCapacityPacket.TYPE,
                (packet, context) -> {
                    System.out.println("CLIENT got HasIncreasedCapacityPacket: " + packet.has());
                    // This flag gates the extra-slots click handling further down; while it is
                    // false, clicks over the panel go to vanilla.
                    com.example.client.ExtraSlotsClientState.setHasIncreasedCapacity(packet.has());
                }
        );

        // Client receiver for extra slots sync
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.ExtraSlotsSyncPacket.TYPE,
                (packet, context) -> {
                    com.example.client.ExtraSlotsClientState.setItems(packet.items());
                }
        );

        // Receive XP gain packets for HUD toasts
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.XpGainPacket.TYPE,
                (packet, context) -> {
                    com.example.client.XpToastHud.onXpGain(packet.label(), packet.amount());
                }
        );

        // Receive XP loss packets for HUD notifications
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.XpLossPacket.TYPE,
                (packet, context) -> {
                    com.example.client.XpLossHud.onXpLoss(packet.amount());
                }
        );

        // Receive weapon mastery sync
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.MasterySyncPacket.TYPE,
                (packet, context) -> {
                    com.example.client.ClientMasteryState.set(packet.masteryXp());
                }
        );

        // Receive Starvy carry state sync
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.StarvyCarrySyncPacket.TYPE,
                (packet, context) -> {
                    com.example.client.ClientCarriedStarvyState.set(packet.tag());
                }
        );

        // Receive soup cauldron active state sync (-1 clears the color).
        ClientPlayNetworking.registerGlobalReceiver(
                com.example.network.SoupCauldronActiveSyncPacket.TYPE,
                (packet, context) -> {
                    if (packet.color() != -1) {
                        com.example.client.SoupCauldronClientState.set(packet.pos(), packet.color());
                    } else {
                        com.example.client.SoupCauldronClientState.clear(packet.pos());
                    }
                    // Send a block update so the new color gets rendered.
                    net.minecraft.client.multiplayer.ClientLevel level =
                            net.minecraft.client.Minecraft.getInstance().level;
                    // The level can be null outside a world; the tint cache above is still updated
                    // in that case.
                    if (level != null) {
                        net.minecraft.world.level.block.state.BlockState st =
                                level.getBlockState(packet.pos());
                        // Old and new state are the same, so no block changes; the call only marks
                        // the position for re-rendering so the cached tint is read again.
                        level.sendBlockUpdated(packet.pos(), st, st, 3);
                    }
                }
        );

        // Wipe cauldron tint cache on world join.
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.JOIN
                .register((handler, sender, mc) -> com.example.client.SoupCauldronClientState.reset());

        // Handle extra slots panel clicks on inventory screen
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Only the player inventory screen gets the panel; every other screen keeps vanilla
            // behaviour.
            if (!(screen instanceof InventoryScreen)) return;

            // Drawn after the screen's own contents, so the panel sits on top of the inventory.
            ScreenEvents.afterExtract(screen).register((s, graphics, mouseX, mouseY, delta) ->
                    com.example.client.ExtraSlotsPanel.render(graphics));

            ScreenMouseEvents.allowMouseClick(screen).register((s, event) -> {
                // Returning true hands the click to vanilla. A click is taken over only when the
                // player has the increased capacity and the pointer is over the panel.
                if (!com.example.client.ExtraSlotsClientState.hasIncreasedCapacity()) return true;
                if (!com.example.client.ExtraSlotsPanel.isOverPanel(event.x(), event.y())) return true;

                // Check if shift is held
                boolean shift = (event.modifiers() & GLFW.GLFW_MOD_SHIFT) != 0;

                // Handle the click
                com.example.client.ExtraSlotsPanel.mouseClicked(
                        event.x(), event.y(), event.button(), shift);

                // Cancel vanilla handling
                return false;
            });
        });

        // Add damage tooltip lines for weapons so they show real combat stats
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Sums the main-hand modifiers by attribute. Entries for other slots are skipped. Any
            // entry whose id contains "volatile" goes into a separate bonus, whatever its
            // attribute. The remaining attack damage and attack speed entries are added up.
            ItemAttributeModifiers attrMods =
                    stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);

            float baseDamage = 0f;
            float speedModifierSum = 0f;
            float volatileBonus = 0f;
            boolean foundDamage = false;
            boolean foundSpeed = false;

            for (ItemAttributeModifiers.Entry entry : attrMods.modifiers()) {
                if (!entry.slot().test(net.minecraft.world.entity.EquipmentSlot.MAINHAND)) continue;

                String id = entry.modifier().id().toString();
                if (id.contains("volatile")) {
                    volatileBonus += (float) entry.modifier().amount();
                    continue;
                }

                if (entry.attribute() == Attributes.ATTACK_DAMAGE) {
                    baseDamage += (float) entry.modifier().amount();
                    foundDamage = true;
                } else if (entry.attribute() == Attributes.ATTACK_SPEED) {
                    speedModifierSum += (float) entry.modifier().amount();
                    foundSpeed = true;
                }
            }

            // Items with no main-hand attack damage modifier keep their tooltip unchanged.
            if (!foundDamage) return;

            // Skip if the attributes are shown and there is no bonus to add
            TooltipDisplay display = stack.getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
            boolean attributesVisible = !display.hiddenComponents().contains(DataComponents.ATTRIBUTE_MODIFIERS);

            // Get sharpness enchantment level
            int sharpnessLevel = 0;
            ItemEnchantments enchants = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            for (var entry : enchants.entrySet()) {
                // Matches on the enchantment's string form, so the first entry whose text contains
                // minecraft:sharpness sets the level.
                if (entry.getKey().toString().contains("minecraft:sharpness")) {
                    sharpnessLevel = entry.getValue();
                    break;
                }
            }

            // Calculate sharpness bonus for tooltip display (0.5 * level + 0.5)
            float sharpnessBonus = sharpnessLevel > 0 ? 0.5f + (0.5f * sharpnessLevel) : 0f;

            // When the attribute component is hidden, vanilla shows no damage lines, so this
            // listener always adds its own. When the component is visible, the vanilla lines are
            // replaced only if a volatile or sharpness bonus changes the numbers.
            if (attributesVisible && volatileBonus == 0f && sharpnessBonus == 0f) return;

            // Remove existing damage/speed lines from vanilla tooltip
            for (int i = lines.size() - 1; i >= 0; i--) {
                // Walks backwards so a removal never shifts lines not yet visited. Matching is on
                // the rendered text, so only lines containing these exact English phrases are
                // removed.
                String text = lines.get(i).getString();
                if (text.contains("Attack Damage") || text.contains("Attack Speed") || text.contains("When in Main Hand")) {
                    lines.remove(i);
                    // Also remove the blank line before this entry
                    if (i > 0 && lines.get(i - 1).getString().isEmpty()) {
                        // The pre-decrement also moves the cursor onto the removed blank line, so
                        // the loop carries on from the line above it.
                        lines.remove(--i);
                    }
                }
            }

            // Calculate final stats
            float totalDamage = baseDamage + volatileBonus + sharpnessBonus + 1.0f;
            // Example: a base damage modifier of 6 with Sharpness II (0.5 + 1.0 = 1.5) and no
            // volatile bonus gives 6 + 0 + 1.5 + 1 = 8.5. A speed modifier sum of -2.4 gives 4.0 -
            // 2.4 = 1.6. The 1.0 and 4.0 are the player's base attack damage and attack speed,
            // which the modifiers add to.
            float totalSpeed = 4.0f + speedModifierSum;

            // Build tooltip lines
            List<Component> newLines = new java.util.ArrayList<>();
            newLines.add(Component.literal(""));
            newLines.add(Component.translatable("item.modifiers.mainhand").withStyle(ChatFormatting.GRAY));
            newLines.add(Component.literal(
                    ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(totalDamage) + " Attack Damage")
                    .withStyle(ChatFormatting.DARK_GREEN));
            // The speed line appears only if some main-hand speed modifier was found; without one,
            // totalSpeed would just be the 4.0 base.
            if (foundSpeed) {
                newLines.add(Component.literal(
                        ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(totalSpeed) + " Attack Speed")
                        .withStyle(ChatFormatting.DARK_GREEN));
            }

            // Insert before the durability line if present
            int insertIndex = -1;
            // The new block goes in front of the first line containing "Durability". Without such
            // a line it is appended, and listeners registered later can still add lines after it.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getString().contains("Durability")) {
                    insertIndex = i;
                    break;
                }
            }

            if (insertIndex >= 0) {
                lines.addAll(insertIndex, newLines);
            } else {
                lines.addAll(newLines);
            }
        });

        // Add "Poisons on hit" tooltip for crystal_knife
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.getItem() != ModItems.CRYSTAL_KNIFE) return;
            lines.add(Component.literal("Poisons on hit").withStyle(ChatFormatting.DARK_PURPLE));
        });

        // Show weapon mastery level under item name in tooltip
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Melee items map through fromMeleeItem. Bows and crossbows share the BOW mastery and
            // shields use SHIELD. Any other item gets no mastery line.
            WeaponMasteryType masteryType = WeaponMasteryType.fromMeleeItem(stack);

            // Ranged weapons and shields
            if (masteryType == null) {
                if (stack.is(net.minecraft.world.item.Items.BOW) || stack.is(net.minecraft.world.item.Items.CROSSBOW)) {
                    masteryType = WeaponMasteryType.BOW;
                } else if (stack.is(net.minecraft.world.item.Items.SHIELD)) {
                    masteryType = WeaponMasteryType.SHIELD;
                } else {
                    return;
                }
            }

            int masteryLevel = ClientMasteryState.getLevel(masteryType);
            Component line = Component.literal(masteryType.masteryLabel() + " " + masteryLevel + "/10")
                    .withStyle(Style.EMPTY.withColor(WeaponMasteryType.MASTERY_COLOR));

            // Insert after the item name (first line), before other tooltip lines
            lines.add(Math.min(1, lines.size()), line);
        });

        // Crystarite armor: +2% Max Mana, +1% Mana Regen tooltips
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            net.minecraft.world.item.Item item = stack.getItem();
            if (item != ModItems.CRYSTARITE_HELMET
                && item != ModItems.CRYSTARITE_CHESTPLATE
                && item != ModItems.CRYSTARITE_LEGGINGS
                && item != ModItems.CRYSTARITE_BOOTS) return;

            // The same fixed pair of lines is added for all four armor pieces; nothing here reads
            // the item's actual attributes.
            lines.add(Component.literal("+2% Max Mana").withStyle(ChatFormatting.DARK_PURPLE));
            lines.add(Component.literal("+1% Mana Regen").withStyle(ChatFormatting.DARK_PURPLE));
        });

        // Soup recipe tooltip — shows food value, saturation, and active effects
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.getItem() != com.example.ModItems.HOMEMADE_SOUP) return;

            SoupContents contents = stack.get(com.example.ModDataComponents.SOUP_CONTENTS);
            // A soup stack without the contents component keeps its normal tooltip.
            if (contents == null) return;

            List<Component> insertLines = new java.util.ArrayList<>();
            insertLines.add(Component.literal(
                    "Food: " + contents.nutrition() + "  Saturation: " +
                    String.format(java.util.Locale.ROOT, "%.1f", contents.saturation()))
                    .withStyle(ChatFormatting.GRAY));

            for (SoupContents.Effect eff : contents.effects()) {
                if (eff.hidden()) continue;
                net.minecraft.world.effect.MobEffect mobEffect = eff.effect().value();
                MutableComponent effectName = Component.translatable(mobEffect.getDescriptionId());
                if (eff.amplifier() > 0) {
                    effectName = Component.translatable("potion.withAmplifier",
                            effectName,
                            Component.translatable("potion.potency." + eff.amplifier()));
                }
                // Durations are in ticks at 20 per second, so 1300 ticks gives 65 s, shown as
                // 1:05. Effects lasting 20 ticks or less show no duration.
                if (eff.duration() > 20) {
                    int seconds = eff.duration() / 20;
                    int minutes = seconds / 60;
                    int remaining = seconds % 60;
                    String duration = minutes + ":" + (remaining < 10 ? "0" + remaining : remaining);
                    effectName = Component.translatable("potion.withDuration", effectName, duration);
                }
                // Beneficial effects fall to the default branch and show in blue.
                net.minecraft.ChatFormatting color = switch (mobEffect.getCategory()) {
                    case HARMFUL -> net.minecraft.ChatFormatting.RED;
                    case NEUTRAL -> net.minecraft.ChatFormatting.GRAY;
                    default      -> net.minecraft.ChatFormatting.BLUE;
                };
                insertLines.add(effectName.withStyle(color));
            }

            // All soup lines go in as one block under the name, which keeps the food line above
            // the effects.
            lines.addAll(Math.min(1, lines.size()), insertLines);
        });

        // Sandwich recipe tooltip — shows nutrition / saturation under item
        // name.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.getItem() != com.example.ModItems.HOMEMADE_SANDWICH) return;

            com.example.SandwichContents contents =
                    stack.get(com.example.ModDataComponents.SANDWICH_CONTENTS);
            if (contents == null) return;

            Component line = Component.literal(
                    "Food: " + contents.nutrition()
                            + "  Saturation: "
                            + String.format(java.util.Locale.ROOT, "%.1f", contents.saturationValue()))
                    .withStyle(net.minecraft.ChatFormatting.GRAY);
            // Same placement as the soup lines, directly under the item name.
            lines.add(Math.min(1, lines.size()), line);
        });

        // Force "Adventurer Mod" tooltip line to bottom
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            int modNameIndex = -1;
            for (int i = 0; i < lines.size(); i++) {
                // Exact match on the whole line text; a line that merely contains the phrase is
                // left where it is.
                if (lines.get(i).getString().equals("Adventurer Mod")) {
                    modNameIndex = i;
                    break;
                }
            }

            // Registered after every other tooltip listener, so the lines they append stay above it.
            if (modNameIndex >= 0 && modNameIndex != lines.size() - 1) {
                // Removing and then appending moves the line to the end without duplicating it.
                Component modNameLine = lines.remove(modNameIndex);
                lines.add(modNameLine);
            }
        });

        // Client HUD elements
        AdventurerHud.register();
        ManaBarHud.register();
        com.example.client.XpToastHud.register();
        com.example.client.XpLossHud.register();
        com.example.client.SpellCooldownHud.register();

        // Register all keybindings
        com.example.client.AdventurerKeybindings.register();

        // HUD text
        com.example.client.ModHudText.register();

        // Lock-on target handling
        com.example.client.LockOnClientHandler.register();

        // Old bundle-of-rewards prompt
        com.example.client.OldBundleRewardHud.register();
    }
}
