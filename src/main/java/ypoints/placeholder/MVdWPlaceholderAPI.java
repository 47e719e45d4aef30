package ypoints.placeholder;

import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import ypoints.manager.connection.ManagerClass;
import ypoints.utils.Formatter;
import ypoints.yPoints;

public class MVdWPlaceholderAPI {

	public MVdWPlaceholderAPI() {
		
		placeholder1();
		placeholder2();
		placeholder3();
		
	}
	
	private void placeholder1() {
		
		be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(yPoints.getInstance(), "ypoints_points",
				new PlaceholderReplacer() {
					@Override
					public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
						return "" + ManagerClass.getHash().get(e.getPlayer().getName());
					}
				});
		
	}

	private void placeholder2() {
		
		be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(yPoints.getInstance(), "ypoints_letterformat",
				new PlaceholderReplacer() {
					@Override
					public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
						return Formatter.letterFormatter((Long)ManagerClass.getHash().get(e.getPlayer().getName()));
					}
				});
		
	}
	
	private void placeholder3() {
		
		be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(yPoints.getInstance(), "ypoints_formatted",
				new PlaceholderReplacer() {
					@Override
					public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
						return Formatter.formatter((Long)ManagerClass.getHash().get(e.getPlayer().getName()));
					}
				});
		
	}
	
}
