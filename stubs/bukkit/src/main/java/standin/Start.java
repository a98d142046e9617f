// The start: the host's part of the Bukkit stand-in (stubs/bukkit), not a real server. It starts the
// stand-in server in a folder, loads a plugin jar by its plugin.yml, lets a creative player run
// /alteritems, prints the names of what the opened menu holds, then disables the plugin.
package standin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Start {

	public static void main(String[] args) throws Exception {
		if (args.length != 2){
			System.err.println("usage: Start <server folder> <plugin jar>");
			System.exit(2);
		}
		Server server = new Server(new File(args[0]));
		Bukkit.setServer(server);
		JavaPlugin plugin = server.loadPlugin(new File(args[1]));
		server.enablePlugin(plugin);

		Player player = new Player(new Location(new World(), 0, 64, 0));
		player.setGameMode(GameMode.CREATIVE);
		server.dispatchCommand(player, "alteritems");
		for (ItemStack item : player.getOpenInventory().getContents()){
			if (item != null) System.out.println(item.getItemMeta().getDisplayName());
		}
		server.disablePlugin(plugin);
	}
}
