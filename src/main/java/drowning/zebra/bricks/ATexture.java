/*
 * Describes one sprite's region in a texture atlas. The constructor turns a pixel rectangle (x, y,
 * w, h) inside an image of size ancho by alto into normalized UV corners. It also keeps the atlas
 * and texture numbers, the sizes ww and hh, and four offsets as given. Every other member is a
 * plain getter or setter.
 */
package drowning.zebra.bricks;

public class ATexture {
	int numatlas;
	int numtext;
	int w;
	int h;
	float ui,vi,uf,vf;
	float desfxd;
	float desfyd;
	float desfxi;
	float desfyi;
	int ww;
	int hh;
	
    public ATexture(int na,int nt,int x,int y,int w, int h,int dxd,int dyd,int ww,int hh,int dxiz,int dyiz,int ancho,int alto){
	    	numatlas=na;
	    	numtext=nt;
	    	this.w=w;
	    	this.h=h;
	    	// Float division keeps the fractions: x=64, w=32, ancho=256 give ui=0.25 and
	    	// uf=(64+32)/256=0.375.
	    	ui=(float)x/(float)ancho;
	    	// vi uses the rectangle's lower edge (y+h) and vf its upper edge (y), so v runs the
	    	// opposite way to u: y=0, h=64, alto=512 give vi=0.125, vf=0.
	    	vi=(float)(y+h)/(float)alto;
	    	uf=(float)(x+w)/(float)ancho;
	    	vf=(float)(y)/(float)alto;
	    	// The offsets arrive as ints and are widened to float; only the setters can store
	    	// fractional offsets.
	    	desfxd=dxd;
	    	desfyd=dyd;
	    	desfxi=dxiz;
	    	desfyi=dyiz;
	    	this.ww=ww;
	    	this.hh=hh;
    }

	public float getUi() {
		return ui;
	}

	public void setUi(float ui) {
		this.ui = ui;
	}

	public float getVi() {
		return vi;
	}

	public void setVi(float vi) {
		this.vi = vi;
	}

	public float getUf() {
		return uf;
	}

	public void setUf(float uf) {
		this.uf = uf;
	}

	public float getVf() {
		return vf;
	}

	public void setVf(float vf) {
		this.vf = vf;
	}

	public int getNumatlas() {
		return numatlas;
	}

	public void setNumatlas(int numatlas) {
		this.numatlas = numatlas;
	}

	public int getNumtext() {
		return numtext;
	}

	public void setNumtext(int numtext) {
		this.numtext = numtext;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public float getDesfxd() {
		return desfxd;
	}

	public void setDesfxd(float desfxd) {
		this.desfxd = desfxd;
	}

	public float getDesfyd() {
		return desfyd;
	}

	public void setDesfyd(float desfyd) {
		this.desfyd = desfyd;
	}

	public float getDesfxi() {
		return desfxi;
	}

	public void setDesfxi(float desfxi) {
		this.desfxi = desfxi;
	}

	public float getDesfyi() {
		return desfyi;
	}

	public void setDesfyi(float desfyi) {
		this.desfyi = desfyi;
	}

	public int getWw() {
		return ww;
	}

	public void setWw(int ww) {
		this.ww = ww;
	}

	public int getHh() {
		return hh;
	}

	public void setHh(int hh) {
		this.hh = hh;
	}
	
	

	
}
