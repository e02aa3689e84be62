package drowning.zebra.vending;

import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import drowning.zebra.bricks.Bricks;
import drowning.zebra.menu.Menu;

/**
 * Receives the points server's answers. Gold (Menu.oro) is always the server's balance.
 */
public class Tapjoy implements TapjoyNotifier, TapjoySpendPointsNotifier, TapjoyAwardPointsNotifier {

	public void getTapPointsResponse(int puntos) {
		Menu.oro = puntos;
	}

	public void getTapPointsResponseFailed(String error) {
		// Menu.oro keeps the last balance.
	}

	/**
	 * The spend was asked by Buy (message 13): the selected item is bought now.
	 */
	public void getSpendPointsResponse(int puntos) {
		Menu.items.comprar(Menu.selshop);
		Menu.oro = puntos;
		Menu.showmsg = false;
	}

	public void getSpendPointsResponseFailed(String error) {
		error(error);
	}

	/**
	 * After an exchange (message 18) the silver turned into gold, ten to one, is taken off. After
	 * a coin pack (desdemarket) only the balance changes.
	 */
	public void getAwardPointsResponse(int puntos) {
		if (!Menu.desdemarket) {
			Menu.plata = Menu.plata % 10;
			Bricks.mMenu.setPla(Menu.plata);
			Menu.desdemarket = true;
			Menu.showmsg = false;
		}
		Menu.oro = puntos;
	}

	public void getAwardPointsResponseFailed(String error) {
		Menu.desdemarket = true;
		error(error);
	}

	private void error(String error) {
		Menu.msgerror = error;
		Menu.nummsg = Menu.MSG_ERROR;
		Menu.showmsg = true;
	}

}
