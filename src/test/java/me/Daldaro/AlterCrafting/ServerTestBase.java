package me.Daldaro.AlterCrafting;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plugin as the stand-in server loads it from the build output by its plugin.yml, and
 * hands events to it through the server's plugin manager.
 */
public abstract class ServerTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Server server;
	protected JavaPlugin plugin;
	protected final World world = new World();
	protected Player player;

	@Before
	public void startServer() throws Exception {
		server = new Server(folder.getRoot());
		Bukkit.setServer(server);
		startPlugin();
		player = new Player(new Location(world, 0.5, 64, 0.5));
	}

	protected void startPlugin() throws Exception {
		plugin = server.loadPlugin(new File("target/classes"));
		server.enablePlugin(plugin);
	}

	protected <E extends Event> E call(E event){
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** A right-click on a block's face, or in the air where b is null. */
	protected PlayerInteractEvent rightClick(Block b, BlockFace face){
		return call(new PlayerInteractEvent(player, b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, b, face));
	}

	protected Block block(int x, int y, int z, Material m){
		Block b = world.getBlockAt(x, y, z);
		b.setType(m);
		return b;
	}
}
