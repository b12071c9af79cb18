/*
 * Keeps an in-memory tally of player reports as a list of "name:reason:number" entries plus a
 * per-player count map, which the add and remove methods keep in step. Per-reason counts re-parse
 * the list, while totals come from the map.
 */
package tk.cynetix.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;

public class ReportsUtils {

	// Each entry is stored as "playerName:reason:number"
	public List<String> reports = new ArrayList<String>();
	public HashMap<Player,Integer> preports = new HashMap<Player,Integer>();
	public HashMap<Player,Player> prp = new HashMap<Player,Player>();
	
	/**
	 * Returns 0 rather than null for a player with no map entry.
	 */
	public Integer getReportsCount(Player p){
		if(preports.containsKey(p)){
			return preports.get(p);
		}else{
			return 0;
		}
	}
	
	// The reported player stored under this name, also after they have gone offline.
	public Player getReportedPlayer(String name){
		for(Player p : preports.keySet()){
			if(p.getName().equals(name)){
				return p;
			}
		}
		return null;
	}
	
	public Integer getReportsCountForHacks(Player p, String reason){
		int r = 0;
		for(int i = 0; i < reports.size(); i++){
			String s = reports.get(i);
			String[] ss = s.split(":");
			// Names match exactly but reasons ignore case, so "Fly" counts an entry stored as
			// "fly".
			if(ss[0].equals(p.getName()) && ss[1].equalsIgnoreCase(reason)){
				r ++;
			}
		}
		return r;
	}
	
	public void removeReportsForHacks(Player p, String reason){
		int r = getReportsCountForHacks(p,reason);
		if(r > 0){
			for(int i = 0; i < reports.size(); i++){
				String[] ss = reports.get(i).split(":");
				if(ss[0].equals(p.getName()) && ss[1].equalsIgnoreCase(reason)){
					reports.remove(i);
					// Steps back after a removal so the entry shifted into index i is still
					// checked.
					i--;
				}
			}
		
			// Subtracts the entries removed from the total, e.g. 5 reports with 2 for this reason
			// leave 3.
			preports.put(p, getReportsCount(p) - r);
		}
	}
	
	public void addReport(Player p, String reason){
		if(preports.containsKey(p)){
			// Each entry is numbered with the player's new total, so a third report is stored with
			// number 3.
			int rn = preports.get(p);
			rn++;
			reports.add(p.getName() + ":" + reason + ":" + rn);
			preports.remove(p);
			preports.put(p,rn);
		}else{
			preports.put(p, 1);
			reports.add(p.getName() + ":" + reason + ":" + 1);
		}
	}
	
	public void RemoveAllReports(Player p){
		if(preports.containsKey(p)){
			preports.remove(p);
		}
		// Walks backwards so a removal does not shift entries still to be checked.
		for(int i = reports.size() - 1; i >= 0; i--){
			if(reports.get(i).startsWith(p.getName() + ":")){
				reports.remove(i);
			}
		}
	}
	
	public void RemoveReport(Player p, String reason){
		if(preports.containsKey(p)){
			int rn = preports.get(p);
			// Removes only the entry whose number equals the current count; the count drops only
			// when that entry was there.
			if(reports.remove(p.getName() + ":" + reason + ":" + rn)){
				rn--;
			}
			preports.remove(p);
			preports.put(p,rn);
		}
	}
	
}
