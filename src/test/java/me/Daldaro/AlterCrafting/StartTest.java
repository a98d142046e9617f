/*
 * Tests what the plugin does on enable and on the alteritems command, reading the written
 * config.yml with SnakeYAML and the messages each sender keeps.
 */
package me.Daldaro.AlterCrafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.ConsoleCommandSender;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class StartTest extends ServerTestBase {

	@Test
	public void firstEnableWritesAllElevenTogglesTrue() throws Exception {
		Map<String, Object> config;
		try (Reader r = new FileReader(new File(plugin.getDataFolder(), "config.yml"))){
			config = new Yaml().load(r);
		}
		assertEquals(11, config.size());
		// Exactly 11 keys, and every value is true.
		assertEquals(Collections.singleton(true), new HashSet<>(config.values()));
		assertTrue(config.containsKey("Bottle o' Enchanting"));
		assertTrue(config.containsKey("Stone of Memory"));
	}

	@Test
	public void alterItemsOpensTheMenuOnlyForACreativePlayer(){
		player.setGameMode(GameMode.CREATIVE);
		server.dispatchCommand(player, "alteritems");
		assertEquals("Alter Items", player.getOpenInventory().getName());
		assertTrue(player.getMessages().isEmpty());

		player.openInventory(null);
		player.setGameMode(GameMode.SURVIVAL);
		server.dispatchCommand(player, "alteritems");
		assertNull(player.getOpenInventory());
		assertEquals(Collections.singletonList(ChatColor.RED + "You must be in Creative Mode to do this."), player.getMessages());

		ConsoleCommandSender console = new ConsoleCommandSender();
		server.dispatchCommand(console, "alteritems");
		// The console gets no message at all, not even the usage text that the test server sends
		// when onCommand returns false.
		assertTrue(console.getMessages().isEmpty());
	}
}
