/*
 * Holds one catalogue entry as plain fields set one by one through setters. Several fields
 * (gamedib, dscaLarga, distanciaDano, numeroItem, energia, segundosInvulnerable, largo) have a
 * setter but no getter in this class. Being package-private, every field can also be read or
 * written directly by other classes in drowning.zebra.items.
 */
package drowning.zebra.items;

/**
 * A shop catalogue entry read from the items asset; the inventory holds the same objects.
 */
public class Item {

	// Datos del catalogo
	int id;
	/**
	 * Until a setter runs, each int field reads 0 and each String field reads null, so a getter on
	 * an entry never filled returns those.
	 */
	int tipo;
	int menudib;
	int gamedib;
	int precio;
	int cantidad;
	String dscaCorta;
	String dscaLarga;
	int dano;
	int enemyDano;
	int distanciaDano;
	int numeroItem;
	int energia;
	int segundosInvulnerable;
	String dsca1;
	String dsca2;
	int largo;
	int tabTipo;

	public int getId() {
		return id;
	}

	/**
	 * No setter checks its value: negative, zero, duplicate ids or null strings are stored as
	 * given.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public int getMenudib() {
		return menudib;
	}

	public void setMenudib(int menudib) {
		this.menudib = menudib;
	}

	public void setGamedib(int gamedib) {
		this.gamedib = gamedib;
	}

	public int getPrecio() {
		return precio;
	}

	public void setPrecio(int precio) {
		this.precio = precio;
	}

	public int getCantidad() {
		return cantidad;
	}

	/**
	 * cantidad is the only field here whose value is meant to change after the catalogue is read,
	 * and nothing stops it going below zero.
	 */
	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public String getDscaCorta() {
		return dscaCorta;
	}

	public void setDscaCorta(String dscaCorta) {
		this.dscaCorta = dscaCorta;
	}

	public void setDscaLarga(String dscaLarga) {
		this.dscaLarga = dscaLarga;
	}

	public int getDano() {
		return dano;
	}

	public void setDano(int dano) {
		this.dano = dano;
	}

	public int getEnemyDano() {
		return enemyDano;
	}

	public void setEnemyDano(int enemyDano) {
		this.enemyDano = enemyDano;
	}

	public void setDistanciaDano(int distanciaDano) {
		this.distanciaDano = distanciaDano;
	}

	public void setNumeroItem(int numeroItem) {
		this.numeroItem = numeroItem;
	}

	public void setEnergia(int energia) {
		this.energia = energia;
	}

	public void setSegundosInvulnerable(int segundosInvulnerable) {
		this.segundosInvulnerable = segundosInvulnerable;
	}

	public String getDsca1() {
		return dsca1;
	}

	public void setDsca1(String dsca1) {
		this.dsca1 = dsca1;
	}

	public String getDsca2() {
		return dsca2;
	}

	public void setDsca2(String dsca2) {
		this.dsca2 = dsca2;
	}

	public void setLargo(int largo) {
		this.largo = largo;
	}

	/**
	 * tabTipo is kept apart from tipo; each has its own field, getter and setter.
	 */
	public int getTabTipo() {
		return tabTipo;
	}

	public void setTabTipo(int tabTipo) {
		this.tabTipo = tabTipo;
	}

}
