/*
 * Loads the shop catalogue from a CSV asset, which may be stored with a byte shift, and keeps the
 * player's inventory as an array holding the same Item objects. The constructor runs readShop and
 * then readInv, because readInv needs shopArray filled. Menus fetch a tab's items with
 * getShopArrayTab, then buy by tab index or sell by shop index. Buying either grows the inventory
 * array or raises a quantity, and some ids raise the menu's level limit instead.
 */
package drowning.zebra.items;

import android.util.Log;

import drowning.zebra.bricks.Bricks;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Items {

	// ITEMS DEL JUEGO
	// ===============
	public Item[] shopArray, invArray, tabArray;
	
	// FICHERO extension : CSV / DZC
	public static String extension = ".csv";

	public Items() {
		tabArray = null;
		readShop();
		readInv();
	}

	public Item[] getShopArray() {
		return(shopArray);
	}
	
	private boolean estaenInventario(int ni) {
		// Only items of tipo 1, 2, 5 or 6 are looked up, and any other type reports false even
		// when owned.
		if (shopArray[ni].getTipo() == 1 ||
			shopArray[ni].getTipo() == 2 ||
			shopArray[ni].getTipo() == 6 ||
			shopArray[ni].getTipo() == 5) {
			for (int i = 0; i < invArray.length; i++) {
				if (shopArray[ni].getId() == invArray[i].getId()) {
					return(true);
				}
			}
		}
		return(false);
	}

	public boolean itemEnInventario(int id) {
		for (int i = 0; i < invArray.length; i++) {
			if (invArray[i].getId() == id) {
				return(true);
			}
		}
		return(false);
	}
	
	public Item[] getShopArrayTab(int nt) {
		// The filtered array is built once and returned on later calls until comprar resets
		// tabArray to null. Tab numbers in the file start at 1 and nt starts at 0, so tabTipo 3
		// matches nt 2.
		if (tabArray == null) {
			int contador = 0;
			for (int i = 0; i < shopArray.length; i++) {
				if (((shopArray[i].getTabTipo() - 1) == nt)) {
					contador++;
				}
			}
			tabArray = new Item[contador];
			contador = 0;
			for (int i = 0; i < shopArray.length; i++) {
				if (((shopArray[i].getTabTipo() - 1) == nt)) {
					tabArray[contador] = shopArray[i];
					contador++;
				}
			}
		}		
		return(tabArray);
	}
	
	// DECODIFICA: bytes pares -1, bytes impares +1
	public static InputStream descomp(InputStream inputStream) {
		InputStream is;
		try {
			is = new BufferedInputStream(inputStream);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			
			for (int j = 0; j < size; j++) {
				// Reverses the stored shift, e.g. input bytes 66, 66 become 65, 67. On any
				// exception null is returned, and readShop checks for it.
				if ((j % 2) == 0) {
					buffer[j]--;
				} else {
					buffer[j]++;
				}
			}
			
			return new ByteArrayInputStream(buffer);
			
		} catch(Exception e) {       
			e.printStackTrace();
			return(null);
		}
	}
	
	public void readShop() {
		final ArrayList <Item> shopList = new ArrayList<Item>(); 
		try {
			InputStream fstream;
			if (extension.equals(".csv")) {
				fstream = Bricks.activity.getAssets().open("items" + extension);
			} else if (extension.equals(".dzc")) {
				fstream = descomp(Bricks.activity.getAssets().open("items" + extension));
			} else {
				return;
			}
			if (fstream != null) {
				DataInputStream in = new DataInputStream(fstream);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				String strLine;
				String[] result;
				int contador = 0;
				while ((strLine = br.readLine()) != null) {
					result = strLine.split(",");
					// A line is accepted only when it has exactly 12 comma-separated fields and no
					// '#' in the first one; columns 1 and 8 are never read. The id is the count of
					// accepted lines, so each item's id equals its index in shopArray, which
					// comprar and vender(int) rely on.
					if ((result.length == 12) && (result[0].indexOf("#") == -1)) { 
					Item itaux = new Item();
					itaux.setId(contador);
					// Column 3 sets tipo: 0 gives 1, 1 gives 2, 2 gives 4, 3 gives 3, 4 gives 5
					// and 5 gives 6. Only codes 0 and 1 take a game drawing from column 0, and any
					// other code leaves tipo unset.
					if (result[3].equals("0")) {
						itaux.setTipo(1);
						itaux.setMenudib(contador);
						itaux.setGamedib(Integer.parseInt(result[0]));
						itaux.setPrecio(Integer.parseInt(result[5]));
						itaux.setCantidad(0);
						itaux.setDscaCorta(result[4]);
						itaux.setDscaLarga(result[4]);
						itaux.setDano(Integer.parseInt(result[6]));
						itaux.setEnemyDano(Integer.parseInt(result[7]));
						itaux.setDistanciaDano(0);
						itaux.setNumeroItem(contador);
						itaux.setEnergia(0);
						itaux.setSegundosInvulnerable(0);
					} 
					if (result[3].equals("1")) {
						itaux.setTipo(2);
						itaux.setMenudib(contador);
						itaux.setGamedib(Integer.parseInt(result[0]));
						itaux.setPrecio(Integer.parseInt(result[5]));
						itaux.setCantidad(0);
						itaux.setDscaCorta(result[4]);
						itaux.setDscaLarga(result[4]);
						itaux.setDano(Integer.parseInt(result[6]));
						itaux.setEnemyDano(Integer.parseInt(result[7]));
						itaux.setDistanciaDano(0);
						itaux.setNumeroItem(contador);
						itaux.setEnergia(0);
						itaux.setSegundosInvulnerable(0);
					}
					if (result[3].equals("2")) {
						itaux.setTipo(4);
						itaux.setMenudib(contador);
						itaux.setGamedib(-1);
						itaux.setPrecio(Integer.parseInt(result[5]));
						itaux.setCantidad(0);
						itaux.setDscaCorta(result[4]);
						itaux.setDscaLarga(result[4]);
						itaux.setDano(Integer.parseInt(result[6]));
						itaux.setEnemyDano(Integer.parseInt(result[7]));
						itaux.setDistanciaDano(0);
						itaux.setNumeroItem(contador);
						itaux.setEnergia(0);
						itaux.setSegundosInvulnerable(0);
					}
					if (result[3].equals("3")) {
						itaux.setTipo(3);
						itaux.setMenudib(contador);
						itaux.setGamedib(-1);
						itaux.setPrecio(Integer.parseInt(result[5]));
						itaux.setCantidad(0);
						itaux.setDscaCorta(result[4]);
						itaux.setDscaLarga(result[4]);
						itaux.setDano(Integer.parseInt(result[6]));
						itaux.setEnemyDano(Integer.parseInt(result[7]));
						itaux.setDistanciaDano(0);
						itaux.setNumeroItem(contador);
						itaux.setEnergia(0);
						itaux.setSegundosInvulnerable(0);
					}
					if (result[3].equals("5")) {
						itaux.setTipo(6);
						itaux.setMenudib(contador);
						itaux.setGamedib(-1);
						itaux.setPrecio(Integer.parseInt(result[5]));
						itaux.setCantidad(0);
						itaux.setDscaCorta(result[4]);
						itaux.setDscaLarga(result[4]);
						itaux.setDano(Integer.parseInt(result[6]));
						itaux.setEnemyDano(Integer.parseInt(result[7]));
						itaux.setDistanciaDano(0);
						itaux.setNumeroItem(contador);
						itaux.setEnergia(0);
						itaux.setSegundosInvulnerable(0);
					}
					if (result[3].equals("4")) {
						itaux.setTipo(5);
						itaux.setMenudib(contador);
						itaux.setGamedib(-1);
						itaux.setPrecio(Integer.parseInt(result[5]));
						itaux.setCantidad(0);
						itaux.setDscaCorta(result[4]);
						itaux.setDscaLarga(result[4]);
						itaux.setDano(Integer.parseInt(result[6]));
						itaux.setEnemyDano(Integer.parseInt(result[7]));
						itaux.setDistanciaDano(0);
						itaux.setNumeroItem(contador);
						itaux.setEnergia(0);
						itaux.setSegundosInvulnerable(0);
					}
					
					itaux.setDsca1(result[9]);
					itaux.setDsca2(result[10]);
					itaux.setLargo(Integer.parseInt(result[11]));
					itaux.setTabTipo(Integer.parseInt(result[2]));
					shopList.add(itaux);
					contador++;
					} else {
						if (result[0].indexOf("#") == -1) {
							// The number logged is the accepted-line count plus one, not the
							// line's position in the file.
							Log.d("Items", "ERROR LINEA +" + (contador+1) + " = " + strLine);
						}
					}
				}				
				in.close();
				
				// TRANSFIERE EL ARRAY DE LA LISTA A UN ARRAY
				shopArray = new Item[shopList.size()];
				for (int i = 0; i < shopList.size(); i++) {
					shopArray[i] = shopList.get(i);
				}										
			}
		} catch (Exception e) {//Catch exception if any
			e.printStackTrace();
		}
	}
	
	public void readInv() {
		
		// The starting inventory is the first shop item only.
		invArray = new Item[1];
		
		// EQUIPAMIENTO INICIAL
		invArray[0] = shopArray[0];
		
	}

	public void comprar(Item it) {
		for (int i = 0; i < invArray.length; i++) {
			// Buying an owned item again: id 5 adds 1, ids below 5 add 10, id 6 raises the level
			// limit by one and id 7 sets it to 24.
			if (invArray[i].getId() == it.getId()) {
				// YA EXISTE EL ITEM EN EL INVENTARIO !!!
				if (invArray[i].id == 5) {
					invArray[i].setCantidad(invArray[i].getCantidad() + 1);
				} else if (invArray[i].id < 5) {
					invArray[i].setCantidad(invArray[i].getCantidad() + 10);
				} else if (invArray[i].id == 6) {
					Bricks.mMenu.setLevelMax(Bricks.mMenu.getLevelMax() + 1);
				} else if (invArray[i].id == 7) {
					Bricks.mMenu.getLevelMax(); 
					Bricks.mMenu.setLevelMax(24);
				}
				return;
			}
		}
		Item[] invarrayaux = new Item[invArray.length + 1];
		for (int i = 0; i < invArray.length; i++) {
			invarrayaux[i] = invArray[i];
		}
		// The inventory stores the shop's own Item object, so setCantidad here also changes that
		// entry in shopArray and in any tab array.
		invarrayaux[invArray.length] = shopArray[it.getId()];
		if (invarrayaux[invArray.length].id == 5) {
			invarrayaux[invArray.length].setCantidad(1);
		} else {
			invarrayaux[invArray.length].setCantidad(10);
		}
		// The recursive call below must come after this assignment, because it needs to find the
		// item in invArray. For ids above 7 that call matches no branch and changes nothing.
		invArray = invarrayaux;
		// A level item takes effect on its first purchase too.
		if (it.getId() > 5)
			comprar(it);
		// Clearing the cache makes the next getShopArrayTab call rebuild it from shopArray.
		tabArray = null;
	}

	public void comprar(int id) {
		// tabArray must be rebuilt by getShopArrayTab before each call, because comprar(Item) sets
		// it to null.
		comprar(tabArray[id]);
		Bricks.mMenu.invtoString();
	}

	public void vender(Item it) {
		int c;
		// If the item is not in the inventory, nothing changes and the menu refresh is skipped.
		for (int i = 0; i < invArray.length; i++) {
			if (invArray[i].getId() == it.getId()) {
				// At a quantity of 1 or less the item leaves the inventory. The new array is
				// exactly one shorter, so only a single entry with that id fits.
				if (invArray[i].getCantidad() <= 1) {
					// ELIMINA DEL INVENTARIO
					Item[] invarrayaux = new Item[invArray.length - 1];
					c = 0;
					for (int j = 0; j < invArray.length; j++) {
						if (invArray[j].id != it.id) {
							invarrayaux[c] = invArray[j];
							c++;
						}
					}
					invArray = invarrayaux;
				} else {
					invArray[i].setCantidad(invArray[i].getCantidad() - 1);
				}
				Bricks.mMenu.invtoString();
				return;
			}
		}
	}

	public void vender(int id) {
		// id is a shop index, which equals the item id as readShop assigns them.
		vender(shopArray[id]);
	}

}
